package vn.garraren.taxi.thinhhung.networking.model;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

public class AddressSavedRequest {
    /**
     * Coverage probe array shared by every instance. Gson skips static fields by default, so it
     * never shows up in JSON.
     */
    private static transient boolean[] $jacocoData;

    /**
     * GhiChu and SoDienThoai are not set here and stay null until their setters run.
     */
    public AddressSavedRequest(double lat, double lng, String diachi, String name, int loaidiachi) {
        boolean[] $jacocoInit = $jacocoInit();
        this.Lat = lat;
        this.Lng = lng;
        this.DiaChi = diachi;
        this.Name = name;
        this.LoaiDiaChi = loaidiachi;
        $jacocoInit[0] = true;
    }

    private double Lat;
    private double Lng;
    private String DiaChi;
    private String Name;
    private String GhiChu;
    private String SoDienThoai;
    /**
     * A primitive, so it is never null and holds whatever int the caller passed.
     */
    private int LoaiDiaChi;

    public double getLat() {
        boolean[] $jacocoInit = $jacocoInit();
        double lat = this.Lat;
        $jacocoInit[1] = true;
        return lat;
    }

    public void setLat(double Lat) {
        boolean[] $jacocoInit = $jacocoInit();
        this.Lat = Lat;
        $jacocoInit[2] = true;
    }

    public double getLng() {
        boolean[] $jacocoInit = $jacocoInit();
        double lng = this.Lng;
        $jacocoInit[3] = true;
        return lng;
    }

    public void setLng(double Lng) {
        boolean[] $jacocoInit = $jacocoInit();
        this.Lng = Lng;
        $jacocoInit[4] = true;
    }

    public String getDiaChi() {
        boolean[] $jacocoInit = $jacocoInit();
        String diaChi = this.DiaChi;
        $jacocoInit[5] = true;
        return diaChi;
    }

    public void setDiaChi(String DiaChi) {
        boolean[] $jacocoInit = $jacocoInit();
        this.DiaChi = DiaChi;
        $jacocoInit[6] = true;
    }

    public String getName() {
        boolean[] $jacocoInit = $jacocoInit();
        String name = this.Name;
        $jacocoInit[7] = true;
        return name;
    }

    public void setName(String Name) {
        boolean[] $jacocoInit = $jacocoInit();
        this.Name = Name;
        $jacocoInit[8] = true;
    }

    public String getGhiChu() {
        boolean[] $jacocoInit = $jacocoInit();
        String ghiChu = this.GhiChu;
        $jacocoInit[9] = true;
        return ghiChu;
    }

    public void setGhiChu(String GhiChu) {
        boolean[] $jacocoInit = $jacocoInit();
        this.GhiChu = GhiChu;
        $jacocoInit[10] = true;
    }

    public String getSoDienThoai() {
        boolean[] $jacocoInit = $jacocoInit();
        String soDienThoai = this.SoDienThoai;
        $jacocoInit[11] = true;
        return soDienThoai;
    }

    public void setSoDienThoai(String SoDienThoai) {
        boolean[] $jacocoInit = $jacocoInit();
        this.SoDienThoai = SoDienThoai;
        $jacocoInit[12] = true;
    }

    public int getLoaiDiaChi() {
        boolean[] $jacocoInit = $jacocoInit();
        int loaiDiaChi = this.LoaiDiaChi;
        $jacocoInit[13] = true;
        return loaiDiaChi;
    }

    public void setLoaiDiaChi(int LoaiDiaChi) {
        boolean[] $jacocoInit = $jacocoInit();
        this.LoaiDiaChi = LoaiDiaChi;
        $jacocoInit[14] = true;
    }

    /**
     * Fetches the probe array once and caches it in $jacocoData. Every index written in this class
     * must stay below the count passed here. Indices 0 to 14 are used, so the count is 15, and a
     * new probe needs a larger count.
     */
    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes != null) {
            return probes;
        }
        boolean[] $jacocoInit = Offline.getProbes(-7332515191981685215L, "vn/garraren/taxi/thinhhung/networking/model/AddressSavedRequest", 15);
        $jacocoData = $jacocoInit;
        return $jacocoInit;
    }
}
