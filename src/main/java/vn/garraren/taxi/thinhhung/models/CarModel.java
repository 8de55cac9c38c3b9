/*
 * Mutable holder for one car and its driver: position, heading angle, rating, seat count, plate
 * and model, plus the driver's id, name, phone and avatar. No logic or validation; values stay
 * exactly as set.
 */
package vn.garraren.taxi.thinhhung.models;

public class CarModel {
    private int age;
    /**
     * Stored as a raw double; this class applies no unit or range limit.
     */
    private double angle;
    private String avatar;
    private String driverId;
    /**
     * Primitive coordinates read 0.0 when never set, so an unset car cannot be told apart from one
     * at 0, 0.
     */
    private double lat;
    private double lng;
    private String name;
    private String phone;
    private String taxi_model;
    private String taxi_no;
    private int taxi_seat;
    /**
     * Rating average and vote count are kept separately; nothing here recomputes the average when
     * vote_number changes.
     */
    private double vote_avg;
    private int vote_number;

    public double getAngle() {
        return this.angle;
    }

    public void setAngle(double Angle) {
        this.angle = Angle;
    }

    public double getVote_avg() {
        return this.vote_avg;
    }

    public void setVote_avg(double Vote_avg) {
        this.vote_avg = Vote_avg;
    }

    public double getLng() {
        return this.lng;
    }

    public void setLng(double Lng) {
        this.lng = Lng;
    }

    public double getLat() {
        return this.lat;
    }

    public void setLat(double Lat) {
        this.lat = Lat;
    }

    public int getVote_number() {
        return this.vote_number;
    }

    public void setVote_number(int Vote_number) {
        this.vote_number = Vote_number;
    }

    public int getAge() {
        return this.age;
    }

    public void setAge(int Age) {
        this.age = Age;
    }

    public int getTaxi_seat() {
        return this.taxi_seat;
    }

    public void setTaxi_seat(int Taxi_seat) {
        this.taxi_seat = Taxi_seat;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String Phone) {
        this.phone = Phone;
    }

    public String getTaxi_model() {
        return this.taxi_model;
    }

    public void setTaxi_model(String Taxi_model) {
        this.taxi_model = Taxi_model;
    }

    public String getTaxi_no() {
        return this.taxi_no;
    }

    public void setTaxi_no(String Taxi_no) {
        this.taxi_no = Taxi_no;
    }

    public String getDriverId() {
        return this.driverId;
    }

    public void setDriverId(String DriverId) {
        this.driverId = DriverId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String Name) {
        this.name = Name;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String Avatar) {
        this.avatar = Avatar;
    }
}
