/*
 * Scheduled-ride record holding pickup and drop-off places, car model, seat count and type name,
 * two time strings, distance, price, an int status and the ride id. Each instance is created with
 * its id, and lists of them can be sorted because compareTo orders them by the thoiGianDatHen
 * string.
 */
package com.quaronix.taxi.quocte.models;

import vn.garraren.taxi.thinhhung.models.DiaDiemModel;
import androidx.annotation.NonNull;

public class CuocDatHenModel implements Comparable<CuocDatHenModel> {

    private DiaDiemModel diemDon;
    private DiaDiemModel diemDen;
    private String model;
    private int soCho;
    private String tenLoaiXe;
    private String thoiGianDatHen;

    private String thoiGianDon;
    private double distance;
    private double price;
    private int statusScheduleBook;
    private String idCuoc;

    /**
     * This is the only constructor, so every instance starts with an id; all other fields are null
     * or zero until set.
     */
    public CuocDatHenModel(String idCuoc){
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
     * The status codes are non-contiguous ints (0, 1, 6, 7, 9, 10) declared final but not static,
     * so each object carries its own copy and the codes are read through an instance rather than
     * through the class.
     */
    public final int
            STATUS_WAIT = 0,
            STATUS_XE_NHAN_DIEM = 1,
            STATUS_XE_BAT_DAU_CHAY = 6,
            STATUS_HOAN_TAT_CUOC = 7,
            STATUS_KHACH_HANG_HUY = 9,
            STATUS_TAI_XE_HUY = 10;

    @Override
    public int compareTo(@NonNull CuocDatHenModel o) {
        // The time strings are compared character by character, so the order is chronological only
        // when every value has the same fixed-width layout with the most significant part first;
        // for example, "2" sorts after "10". Both values must be non-null, otherwise
        // String.compareTo throws.
        int s = this.getThoiGianDatHen().compareTo(o.getThoiGianDatHen());
        return s;
    }



}
