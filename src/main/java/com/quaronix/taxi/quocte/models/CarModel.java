/*
 * Snapshot of one car and its driver as shown to the rider: plate and model, seat count, driver
 * id, name, phone, age and avatar, the car's latitude, longitude and angle, and a rating held as
 * an average plus a vote count. It has plain getters and setters only, and numeric fields default
 * to 0 and are not range-checked.
 */
package com.quaronix.taxi.quocte.models;

public class CarModel {

    private int age;
    private String taxi_model;
    private String taxi_no;
    private String driverId;
    private int taxi_seat;
    private int vote_number;
    /**
     * Position and angle are doubles with no unit or bounds enforced; a car whose position was
     * never set reports lat 0.0, lng 0.0 and angle 0.0.
     */
    private double lng;
    private double angle;
    /**
     * vote_avg and vote_number are independent fields, and setting one does not update the other,
     * so callers must keep the average consistent with the count, for example 4.5 over 2 votes.
     */
    private double vote_avg;
    private double lat;
    private String name;
    private String phone;
    private String avatar;

    public double getAngle() {
        return angle;
    }

    public void setAngle(double Angle) {
        this.angle = Angle;
    }

    public double getVote_avg() {
        return vote_avg;
    }

    public void setVote_avg(double Vote_avg) {
        this.vote_avg = Vote_avg;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double Lng) {
        this.lng = Lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double Lat) {
        this.lat = Lat;
    }

    public int getVote_number() {
        return vote_number;
    }

    public void setVote_number(int Vote_number) {
        this.vote_number = Vote_number;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int Age) {
        this.age = Age;
    }

    public int getTaxi_seat() {
        return taxi_seat;
    }

    public void setTaxi_seat(int Taxi_seat) {
        this.taxi_seat = Taxi_seat;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String Phone) {
        this.phone = Phone;
    }

    public String getTaxi_model() {
        return taxi_model;
    }

    public void setTaxi_model(String Taxi_model) {
        this.taxi_model = Taxi_model;
    }

    public String getTaxi_no() {
        return taxi_no;
    }

    public void setTaxi_no(String Taxi_no) {
        this.taxi_no = Taxi_no;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String DriverId) {
        this.driverId = DriverId;
    }

    public String getName() {
        return name;
    }

    public void setName(String Name) {
        this.name = Name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String Avatar) {
        this.avatar = Avatar;
    }

}
