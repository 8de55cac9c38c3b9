package vn.garraren.taxi.thinhhung.models;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * Adds a seat count and per-route prices, held as doubles, on top of TuyenModel. Every field stays
 * 0 until it is set.
 */
public class DetailTuyenModel extends TuyenModel {
    private static transient boolean[] $jacocoData;
    private int Id;
    private int SoGhe;
    private double TienQuaKm;
    private double Tien1Chieu;
    private double Tien2Chieu;
    private double ThoiGianKhongChe2Chieu;

    public DetailTuyenModel() {
        $jacocoInit()[0] = true;
    }

    public int getId() {
        $jacocoInit()[1] = true;
        return this.Id;
    }

    public void setId(int id) {
        $jacocoInit()[2] = true;
        this.Id = id;
    }

    public int getSoGhe() {
        $jacocoInit()[3] = true;
        return this.SoGhe;
    }

    public void setSoGhe(int soghe) {
        $jacocoInit()[4] = true;
        this.SoGhe = soghe;
    }

    public double getTienQuaKm() {
        $jacocoInit()[5] = true;
        return this.TienQuaKm;
    }

    public void setTienQuaKm(double tienQuaKm) {
        $jacocoInit()[6] = true;
        this.TienQuaKm = tienQuaKm;
    }

    public double getTien1Chieu() {
        $jacocoInit()[7] = true;
        return this.Tien1Chieu;
    }

    public void setTien1Chieu(double tien1Chieu) {
        $jacocoInit()[8] = true;
        this.Tien1Chieu = tien1Chieu;
    }

    /**
     * The probe array is cached after the first call. Size 9 covers indexes 0 to 8, so adding a
     * probe means raising it.
     */
    private static boolean[] $jacocoInit() {
        boolean[] data = $jacocoData;
        if (data != null) {
            return data;
        }
        boolean[] probes = Offline.getProbes(8256303314397174828L, "vn/garraren/taxi/thinhhung/models/DetailTuyenModel", 9);
        $jacocoData = probes;
        return probes;
    }
}
