/*
 * Mutable holder for one booking's state: pickup and destination as address text and as
 * latitude/longitude pairs, price and distance as strings, booking date, token, booking id, an int
 * job status and several boolean flags. A second group of fields with the _BGT suffix holds
 * numeric route-table amounts and a route name, kept next to the isBGT flag. All access goes
 * through plain getters and setters that do no validation, so callers own formatting and
 * consistency.
 */
package com.quaronix.taxi.quocte.models;

public class BookStatusModel {

    /**
     * Price and distance are strings, not numbers, so any arithmetic needs the caller to parse
     * them, and their format is whatever the setter received.
     */
    private String price;
    private String distance;
    private String address_pickup;
    private String address_dest;
    /**
     * Defaults to false; the accessors are named isLatchedPickup/setLatchedPickup, so bean-style
     * tooling sees a property called latchedPickup rather than the field name.
     */
    private boolean isLatchedPickup;
    private boolean isLatchedDest;
    private String dateBooking;
    private String token;
    private String idBook;
    /**
     * Starts at 0 until setJobStatus is called; no set of allowed codes is enforced here.
     */
    private int jobStatus;
    /**
     * Coordinates default to 0.0, which is a real point on the map, so an unset pickup or
     * destination cannot be told apart by value from one at latitude 0, longitude 0.
     */
    private double lat_pickup;
    private double lng_pickup;

    private double lat_dest;
    private double lng_dest;
    /**
     * Read through getFirstUsing, with a get prefix rather than is, unlike the other boolean
     * flags.
     */
    private boolean firstUsing;
    /**
     * Nothing in this class links this flag to the _BGT fields below, so those fields keep
     * whatever was last set even while the flag is false.
     */
    private boolean isBGT;

    //Bảng giá tuyến
    private double giaTien_BGT;
    private double tienVuotTrenKm_BGT;//Phụ phí vượt trên 1km
    private double kmKhongChe_BGT;//Số km khống chế
    private double timeKhongChe_BGT;//Thời gian khống chế
    private String tenTuyenCoDinh_BGT;


    public int getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(int JobStatus) {
        this.jobStatus = JobStatus;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getAddress_pickup() {
        return address_pickup;
    }

    public void setAddress_pickup(String Address_pickup) {
        this.address_pickup = Address_pickup;
    }

    public String getAddress_dest() {
        return address_dest;
    }

    public void setAddress_dest(String Address_dest) {
        this.address_dest = Address_dest;
    }

    public boolean isLatchedPickup() {
        return isLatchedPickup;
    }

    public void setLatchedPickup(boolean latchedPickup) {
        isLatchedPickup = latchedPickup;
    }

    public boolean isLatchedDest() {
        return isLatchedDest;
    }

    public void setLatchedDest(boolean latchedDest) {
        isLatchedDest = latchedDest;
    }

    public String getDateBooking() {
        return dateBooking;
    }

    public void setDateBooking(String DateBooking) {
        this.dateBooking = DateBooking;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String Token) {
        this.token = Token;
    }

    public String getIdBook() {
        return idBook;
    }

    public void setIdBook(String IdBook) {
        this.idBook = IdBook;
    }

    public double getLat_pickup() {
        return lat_pickup;
    }

    public void setLat_pickup(double Lat_pickup) {
        this.lat_pickup = Lat_pickup;
    }

    public double getLng_pickup() {
        return lng_pickup;
    }

    public void setLng_pickup(double Lng_pickup) {
        this.lng_pickup = Lng_pickup;
    }

    public double getLat_dest() {
        return lat_dest;
    }

    public void setLat_dest(double lat_dest) {
        this.lat_dest = lat_dest;
    }

    public double getLng_dest() {
        return lng_dest;
    }

    public void setLng_dest(double lng_dest) {
        this.lng_dest = lng_dest;
    }

    public boolean getFirstUsing() {
        return firstUsing;
    }

    public void setFirstUsing(boolean FirstUsing) {
        this.firstUsing = FirstUsing;
    }

    public boolean isBGT() {
        return isBGT;
    }

    public void setBGT(boolean BGT) {
        isBGT = BGT;
    }

    public double getGiaTien_BGT() {
        return giaTien_BGT;
    }

    public void setGiaTien_BGT(double giaTien) {
        this.giaTien_BGT = giaTien;
    }

    public double getTienVuotTrenKm_BGT() {
        return tienVuotTrenKm_BGT;
    }

    public void setTienVuotTrenKm_BGT(double tienVuotTrenKm) {
        this.tienVuotTrenKm_BGT = tienVuotTrenKm;
    }

    public double getKmKhongChe_BGT() {
        return kmKhongChe_BGT;
    }

    public void setKmKhongChe_BGT(double kmKhongChe) {
        this.kmKhongChe_BGT = kmKhongChe;
    }

    public double getTimeKhongChe_BGT() {
        return timeKhongChe_BGT;
    }

    public void setTimeKhongChe_BGT(double timeKhongChe) {
        this.timeKhongChe_BGT = timeKhongChe;
    }

    public String getTenTuyenCoDinh_BGT() {
        return tenTuyenCoDinh_BGT;
    }

    public void setTenTuyenCoDinh_BGT(String tenTuyenCoDinh_BGT) {
        this.tenTuyenCoDinh_BGT = tenTuyenCoDinh_BGT;
    }
}
