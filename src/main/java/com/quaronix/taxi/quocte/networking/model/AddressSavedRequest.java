/*
 * Plain holder for an address to save: a latitude/longitude pair, several text fields and an
 * integer LoaiDiaChi code, with getters and setters for each and no validation.
 */
package com.quaronix.taxi.quocte.networking.model;

public class AddressSavedRequest {
    private double Lat;
    private double Lng;
    private String DiaChi;
    private String Name;
    private String GhiChu;
    private String SoDienThoai;
    /**
     * Plain int code; nothing in this class checks or limits its value.
     */
    private int LoaiDiaChi;

    /**
     * The constructor leaves GhiChu and SoDienThoai null, so callers that need them must call
     * their setters after construction.
     */
    public AddressSavedRequest(double Lat, double Lng, String DiaChi, String Name, int LoaiDiaChi) {
        this.Lat = Lat;
        this.Lng = Lng;
        this.DiaChi = DiaChi;
        this.Name = Name;
        this.LoaiDiaChi = LoaiDiaChi;
    }

    public double getLat() {
        return Lat;
    }

    public void setLat(double lat) {
        Lat = lat;
    }

    public double getLng() {
        return Lng;
    }

    public void setLng(double lng) {
        Lng = lng;
    }

    public String getDiaChi() {
        return DiaChi;
    }

    public void setDiaChi(String diaChi) {
        DiaChi = diaChi;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getGhiChu() {
        return GhiChu;
    }

    public void setGhiChu(String ghiChu) {
        GhiChu = ghiChu;
    }

    public String getSoDienThoai() {
        return SoDienThoai;
    }

    public void setSoDienThoai(String soDienThoai) {
        SoDienThoai = soDienThoai;
    }

    public int getLoaiDiaChi() {
        return LoaiDiaChi;
    }

    public void setLoaiDiaChi(int loaiDiaChi) {
        LoaiDiaChi = loaiDiaChi;
    }

}
