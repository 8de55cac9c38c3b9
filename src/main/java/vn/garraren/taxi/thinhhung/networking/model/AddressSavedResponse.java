/*
 * Mirrors a saved address as exchanged in JSON. Gson's @SerializedName maps each capitalized key,
 * such as "Lat" or "DiaChi", onto a lower-camel field, and the getters and setters expose those
 * fields unchanged. Unlike the request type, it also carries an Id. The five-argument constructor
 * lets code build an instance locally from the same values a request would hold.
 */
package vn.garraren.taxi.thinhhung.networking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressSavedResponse {
    /**
     * Id, GhiChu and SoDienThoai are not set here, so an instance built this way has id 0 and null
     * for both strings until their setters run.
     */
    public AddressSavedResponse(double lat, double lng, String diachi, String name, int loaidiachi) {
        this.lat = lat;
        this.lng = lng;
        this.diaChi = diachi;
        this.name = name;
        this.loaiDiaChi = loaidiachi;
    }

    @Expose
    @SerializedName("Id")
    private int id;
    @Expose
    @SerializedName("Lat")
    private double lat;
    @Expose
    @SerializedName("Lng")
    private double lng;
    @Expose
    @SerializedName("DiaChi")
    private String diaChi;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("GhiChu")
    private String ghiChu;
    @Expose
    @SerializedName("SoDienThoai")
    private String soDienThoai;

    /**
     * Kept as a plain int, so a reply without a "LoaiDiaChi" key leaves it at 0 rather than null.
     */
    @Expose
    @SerializedName("LoaiDiaChi")
    private int loaiDiaChi;

    public int getId() {
        return this.id;
    }

    public void setId(int Id) {
        this.id = Id;
    }

    public double getLat() {
        return this.lat;
    }

    public void setLat(double Lat) {
        this.lat = Lat;
    }

    public double getLng() {
        return this.lng;
    }

    public void setLng(double Lng) {
        this.lng = Lng;
    }

    public String getDiaChi() {
        return this.diaChi;
    }

    public void setDiaChi(String DiaChi) {
        this.diaChi = DiaChi;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String Name) {
        this.name = Name;
    }

    public String getGhiChu() {
        return this.ghiChu;
    }

    public void setGhiChu(String GhiChu) {
        this.ghiChu = GhiChu;
    }

    public String getSoDienThoai() {
        return this.soDienThoai;
    }

    public void setSoDienThoai(String SoDienThoai) {
        this.soDienThoai = SoDienThoai;
    }

    public int getLoaiDiaChi() {
        return this.loaiDiaChi;
    }

    public void setLoaiDiaChi(int LoaiDiaChi) {
        this.loaiDiaChi = LoaiDiaChi;
    }

    public void findItemInTheList(AddressSavedResponse item, List<AddressSavedResponse> list) {
    }
}
