/*
 * Holds one scheduled ride booking: its id, pickup and drop-off places, times, vehicle details,
 * distance, price and a status code. Setters fill it in after construction. Instances sort by
 * their scheduled-time string through compareTo, so sorting a list of them needs that time set on
 * every element.
 */
package vn.garraren.taxi.thinhhung.models;

import androidx.annotation.NonNull;

public class CuocDatHenModel implements Comparable {
    private String idCuoc, thoiGianDon, model;
    private String thoiGianDatHen, tenLoaiXe;
    private double distance, price;
    private DiaDiemModel diemDon, diemDen;
    /**
     * Per-instance constants read through an object. statusScheduleBook is meant to hold one of
     * them, but setStatusScheduleBook accepts any int.
     */
    public final int STATUS_WAIT = 0,
            STATUS_XE_NHAN_DIEM = 1,
            STATUS_XE_BAT_DAU_CHAY = 6,
            STATUS_HOAN_TAT_CUOC = 7,
            STATUS_KHACH_HANG_HUY = 9,
            STATUS_TAI_XE_HUY = 10;
    /**
     * A new booking starts in STATUS_WAIT (0). This works because STATUS_WAIT is declared, and so
     * initialized, above this field.
     */
    private int statusScheduleBook = STATUS_WAIT;
    private int soCho;

    /**
     * Only the id is set here; the other references stay null and the numbers stay 0 until their
     * setters run.
     */
    public CuocDatHenModel(String idCuoc) {
        this.idCuoc = idCuoc;
    }

    public String getIdCuoc() {
        return idCuoc;
    }

    public void setIdCuoc(String idCuoc) {
        this.idCuoc = idCuoc;
    }

    public DiaDiemModel getDiemDon() {
        return diemDon;
    }

    public void setDiemDon(DiaDiemModel diemDon) {
        this.diemDon = diemDon;
    }

    public DiaDiemModel getDiemDen() {
        return diemDen;
    }

    public void setDiemDen(DiaDiemModel diemDen) {
        this.diemDen = diemDen;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getSoCho() {
        return soCho;
    }

    public void setSoCho(int soCho) {
        this.soCho = soCho;
    }

    public String getTenLoaiXe() {
        return tenLoaiXe;
    }

    public void setTenLoaiXe(String tenLoaiXe) {
        this.tenLoaiXe = tenLoaiXe;
    }

    public String getThoiGianDatHen() {
        return thoiGianDatHen;
    }

    public void setThoiGianDatHen(String thoiGianDatHen) {
        this.thoiGianDatHen = thoiGianDatHen;
    }

    public String getThoiGianDon() {
        return thoiGianDon;
    }

    public void setThoiGianDon(String thoiGianDon) {
        this.thoiGianDon = thoiGianDon;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getStatusScheduleBook() {
        return statusScheduleBook;
    }

    public void setStatusScheduleBook(int statusScheduleBook) {
        this.statusScheduleBook = statusScheduleBook;
    }

    /**
     * Orders by plain String comparison of thoiGianDatHen, so the result matches time order only
     * when both strings share one fixed-width, largest-unit-first layout. A null time on either
     * side throws NullPointerException.
     */
    public int compareTo(@NonNull CuocDatHenModel cuocDatHenModel) {
        return getThoiGianDatHen().compareTo(cuocDatHenModel.getThoiGianDatHen());
    }

    /**
     * Entry point for the raw Comparable: it casts and delegates, so comparing with any other type
     * throws ClassCastException.
     */
    @Override
    public int compareTo(@NonNull Object obj) {
        int compareTo2;
        compareTo2 = compareTo((CuocDatHenModel) obj);
        return compareTo2;
    }
}
