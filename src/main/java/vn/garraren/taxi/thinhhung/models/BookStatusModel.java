/*
 * Plain mutable holder for one taxi booking's state: pickup and destination addresses and
 * coordinates, price and distance, booking id, token, date, a job status code, two latch flags and
 * a group of _BGT fields. It has no logic, parsing or validation, so each value is exactly what
 * the last caller set. Unset fields keep Java defaults: null for strings, 0 or 0.0 for numbers,
 * false for flags.
 */
package vn.garraren.taxi.thinhhung.models;

/**
 * Accessor names do not always follow field names: the field isLatchedPickup has
 * setLatchedPickup/isLatchedPickup, so tools that map by field name and tools that map by bean
 * property name see different keys.
 */
public class BookStatusModel {
    private String address_dest;
    private String address_pickup;
    private String dateBooking;
    /**
     * Distance and price are held as text, unlike the double coordinates, so any number format or
     * unit suffix comes from the caller and is never checked here.
     */
    private String distance;
    private boolean firstUsing;
    private double giaTien_BGT;
    private String idBook;
    /**
     * The isBGT flag and the _BGT values below are not tied together here; the doubles stay 0.0
     * and the route name stays null unless set, whatever the flag says.
     */
    private boolean isBGT;
    private boolean isLatchedDest;
    private boolean isLatchedPickup;
    /**
     * A bare int with no constants in this class, so its meaning is set wholly by the code that
     * reads it; 0 until assigned.
     */
    private int jobStatus;
    private double kmKhongChe_BGT;
    /**
     * Primitive doubles cannot be null, so an unset point reads as 0.0, 0.0 and looks the same as
     * a real point at that position.
     */
    private double lat_dest;
    private double lat_pickup;
    private double lng_dest;
    private double lng_pickup;
    private String price;
    private String tenTuyenCoDinh_BGT;
    private double tienVuotTrenKm_BGT;
    private double timeKhongChe_BGT;
    private String token;

    public int getJobStatus() {
        return this.jobStatus;
    }

    public void setJobStatus(int JobStatus) {
        this.jobStatus = JobStatus;
    }

    public String getPrice() {
        return this.price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDistance() {
        return this.distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getAddress_pickup() {
        return this.address_pickup;
    }

    public void setAddress_pickup(String Address_pickup) {
        this.address_pickup = Address_pickup;
    }

    public String getAddress_dest() {
        return this.address_dest;
    }

    public void setAddress_dest(String address_dest) {
        this.address_dest = address_dest;
    }

    public boolean isLatchedPickup() {
        return this.isLatchedPickup;
    }

    public void setLatchedPickup(boolean latchedPickup) {
        this.isLatchedPickup = latchedPickup;
    }

    public boolean isLatchedDest() {
        return this.isLatchedDest;
    }

    public void setLatchedDest(boolean latchedDest) {
        this.isLatchedDest = latchedDest;
    }

    public String getDateBooking() {
        return this.dateBooking;
    }

    public void setDateBooking(String DateBooking) {
        this.dateBooking = DateBooking;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String Token) {
        this.token = Token;
    }

    public String getIdBook() {
        return this.idBook;
    }

    public void setIdBook(String IdBook) {
        this.idBook = IdBook;
    }

    public double getLat_pickup() {
        return this.lat_pickup;
    }

    public void setLat_pickup(double Lat_pickup) {
        this.lat_pickup = Lat_pickup;
    }

    public double getLng_pickup() {
        return this.lng_pickup;
    }

    public void setLng_pickup(double Lng_pickup) {
        this.lng_pickup = Lng_pickup;
    }

    public double getLat_dest() {
        return this.lat_dest;
    }

    public void setLat_dest(double lat_dest) {
        this.lat_dest = lat_dest;
    }

    public double getLng_dest() {
        return this.lng_dest;
    }

    public void setLng_dest(double lng_dest) {
        this.lng_dest = lng_dest;
    }

    /**
     * This boolean getter uses the get prefix, unlike isBGT and isLatchedPickup, so callers must
     * use getFirstUsing().
     */
    public boolean getFirstUsing() {
        return this.firstUsing;
    }

    public void setFirstUsing(boolean FirstUsing) {
        this.firstUsing = FirstUsing;
    }

    /**
     * Returns the isBGT field; the matching setter is setBGT.
     */
    public boolean isBGT() {
        return this.isBGT;
    }

    public void setBGT(boolean BGT) {
        this.isBGT = BGT;
    }

    public double getGiaTien_BGT() {
        return this.giaTien_BGT;
    }

    public void setGiaTien_BGT(double giaTien_BGT) {
        this.giaTien_BGT = giaTien_BGT;
    }

    public double getTienVuotTrenKm_BGT() {
        return this.tienVuotTrenKm_BGT;
    }

    public void setTienVuotTrenKm_BGT(double tienVuotTrenKm_BGT) {
        this.tienVuotTrenKm_BGT = tienVuotTrenKm_BGT;
    }

    public double getKmKhongChe_BGT() {
        return this.kmKhongChe_BGT;
    }

    public void setKmKhongChe_BGT(double kmKhongChe_BGT) {
        this.kmKhongChe_BGT = kmKhongChe_BGT;
    }

    public double getTimeKhongChe_BGT() {
        return this.timeKhongChe_BGT;
    }

    public void setTimeKhongChe_BGT(double timeKhongChe_BGT) {
        this.timeKhongChe_BGT = timeKhongChe_BGT;
    }

    public String getTenTuyenCoDinh_BGT() {
        return this.tenTuyenCoDinh_BGT;
    }

    public void setTenTuyenCoDinh_BGT(String tenTuyenCoDinh_BGT) {
        this.tenTuyenCoDinh_BGT = tenTuyenCoDinh_BGT;
    }
}
