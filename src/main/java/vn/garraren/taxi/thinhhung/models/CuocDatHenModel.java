package vn.garraren.taxi.thinhhung.models;

import androidx.annotation.NonNull;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * Bookings are ordered by appointment time. Comparable is used raw, so sorting calls
 * compareTo(Object), which casts and then hands off to the typed overload.
 */
public class CuocDatHenModel implements Comparable {
    private static transient boolean[] $jacocoData;
    private String idCuoc, thoiGianDon, model;
    private String thoiGianDatHen, tenLoaiXe;
    private double distance, price;
    private DiaDiemModel diemDon, diemDen;
    /**
     * These constants are instance fields, not static, so each one is read through an object. A
     * new booking starts at STATUS_WAIT.
     */
    public final int STATUS_WAIT = 0,
            STATUS_XE_NHAN_DIEM = 1,
            STATUS_XE_BAT_DAU_CHAY = 6,
            STATUS_HOAN_TAT_CUOC = 7,
            STATUS_KHACH_HANG_HUY = 9,
            STATUS_TAI_XE_HUY = 10;
    private int statusScheduleBook = STATUS_WAIT;
    private int soCho;

    public CuocDatHenModel(String idCuoc) {
        $jacocoInit()[0] = true;
        this.idCuoc = idCuoc;
    }

    public String getIdCuoc() {
        $jacocoInit()[1] = true;
        return idCuoc;
    }

    public void setIdCuoc(String idCuoc) {
        $jacocoInit()[2] = true;
        this.idCuoc = idCuoc;
    }

    public DiaDiemModel getDiemDon() {
        $jacocoInit()[3] = true;
        return diemDon;
    }

    public void setDiemDon(DiaDiemModel diemDon) {
        $jacocoInit()[4] = true;
        this.diemDon = diemDon;
    }

    public DiaDiemModel getDiemDen() {
        $jacocoInit()[5] = true;
        return diemDen;
    }

    public void setDiemDen(DiaDiemModel diemDen) {
        $jacocoInit()[6] = true;
        this.diemDen = diemDen;
    }

    public String getModel() {
        $jacocoInit()[7] = true;
        return model;
    }

    public void setModel(String model) {
        $jacocoInit()[8] = true;
        this.model = model;
    }

    public int getSoCho() {
        $jacocoInit()[9] = true;
        return soCho;
    }

    public void setSoCho(int soCho) {
        $jacocoInit()[10] = true;
        this.soCho = soCho;
    }

    public String getTenLoaiXe() {
        $jacocoInit()[11] = true;
        return tenLoaiXe;
    }

    public void setTenLoaiXe(String tenLoaiXe) {
        $jacocoInit()[12] = true;
        this.tenLoaiXe = tenLoaiXe;
    }

    public String getThoiGianDatHen() {
        $jacocoInit()[13] = true;
        return thoiGianDatHen;
    }

    public void setThoiGianDatHen(String thoiGianDatHen) {
        $jacocoInit()[14] = true;
        this.thoiGianDatHen = thoiGianDatHen;
    }

    public String getThoiGianDon() {
        $jacocoInit()[15] = true;
        return thoiGianDon;
    }

    public void setThoiGianDon(String thoiGianDon) {
        $jacocoInit()[16] = true;
        this.thoiGianDon = thoiGianDon;
    }

    public double getDistance() {
        $jacocoInit()[17] = true;
        return distance;
    }

    public void setDistance(double distance) {
        $jacocoInit()[18] = true;
        this.distance = distance;
    }

    public double getPrice() {
        $jacocoInit()[19] = true;
        return price;
    }

    public void setPrice(double price) {
        $jacocoInit()[20] = true;
        this.price = price;
    }

    public int getStatusScheduleBook() {
        $jacocoInit()[21] = true;
        return statusScheduleBook;
    }

    public void setStatusScheduleBook(int statusScheduleBook) {
        $jacocoInit()[22] = true;
        this.statusScheduleBook = statusScheduleBook;
    }

    /**
     * Compares thoiGianDatHen as plain strings, so the order is lexicographic. It matches time
     * order only when both values use the same fixed-width format. A null time on either side
     * throws NullPointerException.
     */
    public int compareTo(@NonNull CuocDatHenModel cuocDatHenModel) {
        boolean[] $jacocoInit = $jacocoInit();
        int compareTo = getThoiGianDatHen().compareTo(cuocDatHenModel.getThoiGianDatHen());
        $jacocoInit[23] = true;
        return compareTo;
    }

    @Override
    public int compareTo(@NonNull Object obj) {
        int compareTo2;
        boolean[] $jacocoInit = $jacocoInit();
        // Any argument that is not a CuocDatHenModel throws ClassCastException here.
        compareTo2 = compareTo((CuocDatHenModel) obj);
        $jacocoInit[24] = true;
        return compareTo2;
    }

    /**
     * The probe array is fetched once and cached in $jacocoData. Its size, 25, must stay one above
     * the highest index used, which is 24.
     */
    private static boolean[] $jacocoInit() {
        boolean[] data = $jacocoData;
        if (data != null) {
            return data;
        }
        boolean[] probes = Offline.getProbes(-1235403040638268323L, "vn/garraren/taxi/thinhhung/models/CuocDatHenModel", 25);
        $jacocoData = probes;
        return probes;
    }
}
