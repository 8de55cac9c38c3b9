/*
 * Holds one driver and vehicle record: identity and phone, vehicle number, model and seat count,
 * vote count and average, position and angle, plus a distanceToPickup value set separately. Field
 * names keep underscores while the accessors are camel-case. All accessors are plain except
 * getAvata, which rebuilds the avata string from phone on every call and overwrites any value
 * stored through setAvata.
 */
package com.quaronix.taxi.quocte.networking.model;

public class CarModelResponse {

    private String driverId;
    private String name;
    private int age;
    private String phone;
    private String avata;
    private String taxi_no;
    private String taxi_model;
    private int taxi_seat;
    private int vote_number;
    private double vote_avg;
    private double lat;
    private double lng;
    private int angle;
    private String Bs;
    /**
     * Not filled from any other field here; it holds whatever setDistanceToPickup last stored, or
     * 0 by default.
     */
    private float distanceToPickup;

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAvata() {
        // Builds an https URL from the fixed host, port 443, the /driver/getavata path, the
        // company id and phone as query values. phone is inserted unencoded, and a null phone is
        // formatted as the text "null".
        this.avata = String.format("https://%s:%d/driver/getavata?companyId=%s&id=%s", "dispatch.example", 443, "YOUR_COMPANY_ID", phone);
        return avata;
    }

    public void setAvata(String avata) {
        this.avata = avata;
    }

    public int getVoteNumber() {
        return vote_number;
    }

    public void setVoteNumber(int vote_number) {
        this.vote_number = vote_number;
    }

    public double getVoteAvg() {
        return vote_avg;
    }

    public void setVoteAvg(double vote_avg) {
        this.vote_avg = vote_avg;
    }

    public String getTaxiNo() {
        return taxi_no;
    }

    public void setTaxiNo(String taxi_no) {
        this.taxi_no = taxi_no;
    }

    public String getTaxiModel() {
        return taxi_model;
    }

    public void setTaxiModel(String taxi_model) {
        this.taxi_model = taxi_model;
    }

    public int getTaxiSeat() {
        return taxi_seat;
    }

    public void setTaxiSeat(int taxi_seat) {
        this.taxi_seat = taxi_seat;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public String getBs() {
        return Bs;
    }

    public void setBs(String Bs) {
        this.Bs = Bs;
    }

    public float getDistanceToPickup() {
        return distanceToPickup;
    }

    public void setDistanceToPickup(float distance) {
        this.distanceToPickup = distance;
    }

}
