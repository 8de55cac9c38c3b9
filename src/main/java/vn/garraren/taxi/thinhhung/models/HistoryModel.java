/*
 * Describes one trip record as Gson maps it to and from JSON: each field is bound to an exact JSON
 * key by @SerializedName, and the start and end points are held as nested Diem objects holding an
 * address plus coordinates. The class holds no logic; the getters and setters only read and write
 * fields, so any formatting or calculation happens in callers. The keys mix snake_case, camelCase
 * and capitalized forms, and each must match the server's spelling and case exactly, or the field
 * stays at its default.
 */
package vn.garraren.taxi.thinhhung.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryModel {

    /**
     * Nested JSON object that stays null if the key is absent, so callers reading its address or
     * coordinates must check for null first.
     */
    @SerializedName("begin_location")
    @Expose
    private Diem beginLocation;
    /**
     * Kept as the raw string from JSON, and no date parsing happens in this class.
     */
    @SerializedName("begin_time")
    @Expose
    private String beginTime;
    /**
     * Primitive int, so a missing or null JSON value leaves 0 and a real 0 cannot be told apart
     * from an absent one.
     */
    @SerializedName("distance")
    @Expose
    private int distance;
    @SerializedName("end_location")
    @Expose
    private Diem endLocation;
    @SerializedName("end_time")
    @Expose
    private String endTime;
    /**
     * The JSON key is fixed by the annotation, so the accessor names isIsComplete and
     * setIsComplete play no part in serialization, because Gson reads the field directly.
     */
    @SerializedName("isComplete")
    @Expose
    private boolean isComplete;
    @SerializedName("money")
    @Expose
    private int money;
    @SerializedName("driverName")
    @Expose
    private String driverName;
    @SerializedName("taxiId")
    @Expose
    private String taxiId;
    @SerializedName("driverPhone")
    @Expose
    private String driverPhone;
    /**
     * The key is the capitalized "Id", so a lowercase "id" in JSON would not bind here.
     */
    @SerializedName("Id")
    @Expose
    private int id;
    @SerializedName("TiketCode")
    @Expose
    private String tiketCode;
    /**
     * This field and the int and boolean fields after it fall back to 0 or false when their keys
     * are missing, as distance does.
     */
    @SerializedName("TicketMoney")
    @Expose
    private int ticketMoney;
    @SerializedName("TiketIsPercent")
    @Expose
    private boolean tiketIsPercent;
    @SerializedName("IdBangGiaTuyen")
    @Expose
    private int idBangGiaTuyen;
    @SerializedName("HinhThucThanhToan")
    @Expose
    private int hinhThucThanhToan;
    @SerializedName("LoaiCuoc")
    @Expose
    private int loaiCuoc;
    @SerializedName("PhuPhi")
    @Expose
    private int phuPhi;

    public boolean isIsComplete() {
        return isComplete;
    }

    public void setIsComplete(boolean isComplete) {
        this.isComplete = isComplete;
    }

    public Diem getBeginLocation() {
        return beginLocation;
    }

    public void setBeginLocation(Diem beginLocation) {
        this.beginLocation = beginLocation;
    }

    public Diem getEndLocation() {
        return endLocation;
    }

    public void setEndLocation(Diem endLocation) {
        this.endLocation = endLocation;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getTaxiId() {
        return taxiId;
    }

    public void setTaxiId(String taxiId) {
        this.taxiId = taxiId;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTiketCode() {
        return tiketCode;
    }

    public void setTiketCode(String tiketCode) {
        this.tiketCode = tiketCode;
    }

    public int getTicketMoney() {
        return ticketMoney;
    }

    public void setTicketMoney(int ticketMoney) {
        this.ticketMoney = ticketMoney;
    }

    public boolean isTiketIsPercent() {
        return tiketIsPercent;
    }

    public void setTiketIsPercent(boolean tiketIsPercent) {
        this.tiketIsPercent = tiketIsPercent;
    }

    public int getIdBangGiaTuyen() {
        return idBangGiaTuyen;
    }

    public void setIdBangGiaTuyen(int idBangGiaTuyen) {
        this.idBangGiaTuyen = idBangGiaTuyen;
    }

    public int getHinhThucThanhToan() {
        return hinhThucThanhToan;
    }

    public void setHinhThucThanhToan(int hinhThucThanhToan) {
        this.hinhThucThanhToan = hinhThucThanhToan;
    }

    public int getLoaiCuoc() {
        return loaiCuoc;
    }

    public void setLoaiCuoc(int loaiCuoc) {
        this.loaiCuoc = loaiCuoc;
    }

    public int getPhuPhi() {
        return phuPhi;
    }

    public void setPhuPhi(int phuPhi) {
        this.phuPhi = phuPhi;
    }

    /**
     * Non-static inner class, so code outside HistoryModel must create it as outerInstance.new
     * Diem(); lat and lng default to 0.0 when missing from JSON, which is a real coordinate and
     * not a marker for absence.
     */
    public class Diem {

        @SerializedName("addr")
        @Expose
        private String addr;
        @SerializedName("lat")
        @Expose
        private double lat;
        @SerializedName("lng")
        @Expose
        private double lng;

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }

}
