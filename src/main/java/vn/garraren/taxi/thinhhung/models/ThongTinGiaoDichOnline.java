package vn.garraren.taxi.thinhhung.models;

import com.google.gson.annotations.SerializedName;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

public class ThongTinGiaoDichOnline {
    /**
     * Static and transient, so Gson skips it and the probe array never appears in serialized JSON.
     */
    private static transient boolean[] $jacocoData;
    @SerializedName("Code")
    private String code;
    @SerializedName("Id")
    private String id;
    @SerializedName("IdCuoc")
    private String idCuoc;
    /**
     * Km and Tien are held as text, not numbers. Callers must parse them and handle null or
     * non-numeric values.
     */
    @SerializedName("Km")
    private String km;
    @SerializedName("Tien")
    private String tien;
    @SerializedName("Type")
    private String type;

    /**
     * Gson uses this no-arg constructor when building instances, so every field starts null.
     */
    public ThongTinGiaoDichOnline() {
        boolean[] probes = $jacocoInit();
        probes[0] = true;
    }

    public String getIdCuoc() {
        boolean[] probes = $jacocoInit();
        String idCuoc = this.idCuoc;
        probes[1] = true;
        return idCuoc;
    }

    public void setIdCuoc(String idCuoc) {
        boolean[] probes = $jacocoInit();
        this.idCuoc = idCuoc;
        probes[2] = true;
    }

    public String getId() {
        boolean[] probes = $jacocoInit();
        String id = this.id;
        probes[3] = true;
        return id;
    }

    public void setId(String id) {
        boolean[] probes = $jacocoInit();
        this.id = id;
        probes[4] = true;
    }

    public String getKm() {
        boolean[] probes = $jacocoInit();
        String km = this.km;
        probes[5] = true;
        return km;
    }

    public void setKm(String km) {
        boolean[] probes = $jacocoInit();
        this.km = km;
        probes[6] = true;
    }

    public String getCode() {
        boolean[] probes = $jacocoInit();
        String code = this.code;
        probes[7] = true;
        return code;
    }

    public void setCode(String code) {
        boolean[] probes = $jacocoInit();
        this.code = code;
        probes[8] = true;
    }

    public String getTien() {
        boolean[] probes = $jacocoInit();
        String tien = this.tien;
        probes[9] = true;
        return tien;
    }

    public void setTien(String tien) {
        boolean[] probes = $jacocoInit();
        this.tien = tien;
        probes[10] = true;
    }

    public String getType() {
        boolean[] probes = $jacocoInit();
        String type = this.type;
        probes[11] = true;
        return type;
    }

    public void setType(String type) {
        boolean[] probes = $jacocoInit();
        this.type = type;
        probes[12] = true;
    }

    /**
     * Caches the probe array on first use. The count of 13 covers indices 0..12.
     */
    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes != null) {
            return probes;
        }
        probes = Offline.getProbes(4424504710281714374L, "vn/garraren/taxi/thinhhung/models/ThongTinGiaoDichOnline", 13);
        $jacocoData = probes;
        return probes;
    }
}
