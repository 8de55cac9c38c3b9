/*
 * Holds one saved address to be sent: coordinates, the DiaChi and Name strings, two optional
 * strings and an int LoaiDiaChi. Each field is read and written through a plain getter and setter
 * pair. The constructor fills five fields, and the other two can be filled afterwards through
 * their setters.
 */
package vn.garraren.taxi.thinhhung.networking.model;

public class AddressSavedRequest {
    /**
     * Leaves GhiChu and SoDienThoai null, so a caller that needs them must call their setters
     * after construction.
     */
    public AddressSavedRequest(double lat, double lng, String diachi, String name, int loaidiachi) {
        this.Lat = lat;
        this.Lng = lng;
        this.DiaChi = diachi;
        this.Name = name;
        this.LoaiDiaChi = loaidiachi;
    }

    private double Lat;
    private double Lng;
    private String DiaChi;
    private String Name;
    private String GhiChu;
    private String SoDienThoai;
    private int LoaiDiaChi;

    public double getLat() {
        return this.Lat;
    }

    public void setLat(double Lat) {
        this.Lat = Lat;
    }

    public double getLng() {
        return this.Lng;
    }

    public void setLng(double Lng) {
        this.Lng = Lng;
    }

    public String getDiaChi() {
        return this.DiaChi;
    }

    public void setDiaChi(String DiaChi) {
        this.DiaChi = DiaChi;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getGhiChu() {
        return this.GhiChu;
    }

    public void setGhiChu(String GhiChu) {
        this.GhiChu = GhiChu;
    }

    public String getSoDienThoai() {
        return this.SoDienThoai;
    }

    public void setSoDienThoai(String SoDienThoai) {
        this.SoDienThoai = SoDienThoai;
    }

    public int getLoaiDiaChi() {
        return this.LoaiDiaChi;
    }

    public void setLoaiDiaChi(int LoaiDiaChi) {
        this.LoaiDiaChi = LoaiDiaChi;
    }
}
