package vn.garraren.taxi.thinhhung.models;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * Plain holder for one car and its driver's details. There is no validation, and every field
 * starts at its Java default until set.
 */
public class CarModel {
    private static transient boolean[] $jacocoData;
    /**
     * age and taxi_seat are ints with no range check. Zero or negative values are stored as given.
     */
    private int age;
    private double angle;
    private String avatar;
    private String driverId;
    /**
     * lat and lng start at 0.0, so a car never given a position reads as 0.0, 0.0 instead of being
     * flagged.
     */
    private double lat;
    private double lng;
    private String name;
    private String phone;
    private String taxi_model;
    private String taxi_no;
    private int taxi_seat;
    /**
     * vote_avg and vote_number are set independently. Nothing keeps the average consistent with
     * the count, so a count of 0 alongside an average of 4.5 is accepted.
     */
    private double vote_avg;
    private int vote_number;

    public CarModel() {
        boolean[] probes = $jacocoInit();
        probes[0] = true;
    }

    public double getAngle() {
        boolean[] probes = $jacocoInit();
        double angle = this.angle;
        probes[1] = true;
        return angle;
    }

    public void setAngle(double Angle) {
        boolean[] probes = $jacocoInit();
        this.angle = Angle;
        probes[2] = true;
    }

    public double getVote_avg() {
        boolean[] probes = $jacocoInit();
        double vote_avg = this.vote_avg;
        probes[3] = true;
        return vote_avg;
    }

    public void setVote_avg(double Vote_avg) {
        boolean[] probes = $jacocoInit();
        this.vote_avg = Vote_avg;
        probes[4] = true;
    }

    public double getLng() {
        boolean[] probes = $jacocoInit();
        double lng = this.lng;
        probes[5] = true;
        return lng;
    }

    public void setLng(double Lng) {
        boolean[] probes = $jacocoInit();
        this.lng = Lng;
        probes[6] = true;
    }

    public double getLat() {
        boolean[] probes = $jacocoInit();
        double lat = this.lat;
        probes[7] = true;
        return lat;
    }

    public void setLat(double Lat) {
        boolean[] probes = $jacocoInit();
        this.lat = Lat;
        probes[8] = true;
    }

    public int getVote_number() {
        boolean[] probes = $jacocoInit();
        int vote_number = this.vote_number;
        probes[9] = true;
        return vote_number;
    }

    public void setVote_number(int Vote_number) {
        boolean[] probes = $jacocoInit();
        this.vote_number = Vote_number;
        probes[10] = true;
    }

    public int getAge() {
        boolean[] probes = $jacocoInit();
        int age = this.age;
        probes[11] = true;
        return age;
    }

    public void setAge(int Age) {
        boolean[] probes = $jacocoInit();
        this.age = Age;
        probes[12] = true;
    }

    public int getTaxi_seat() {
        boolean[] probes = $jacocoInit();
        int taxi_seat = this.taxi_seat;
        probes[13] = true;
        return taxi_seat;
    }

    public void setTaxi_seat(int Taxi_seat) {
        boolean[] probes = $jacocoInit();
        this.taxi_seat = Taxi_seat;
        probes[14] = true;
    }

    public String getPhone() {
        boolean[] probes = $jacocoInit();
        String phone = this.phone;
        probes[15] = true;
        return phone;
    }

    public void setPhone(String Phone) {
        boolean[] probes = $jacocoInit();
        this.phone = Phone;
        probes[16] = true;
    }

    public String getTaxi_model() {
        boolean[] probes = $jacocoInit();
        String taxi_model = this.taxi_model;
        probes[17] = true;
        return taxi_model;
    }

    public void setTaxi_model(String Taxi_model) {
        boolean[] probes = $jacocoInit();
        this.taxi_model = Taxi_model;
        probes[18] = true;
    }

    public String getTaxi_no() {
        boolean[] probes = $jacocoInit();
        String taxi_no = this.taxi_no;
        probes[19] = true;
        return taxi_no;
    }

    public void setTaxi_no(String Taxi_no) {
        boolean[] probes = $jacocoInit();
        this.taxi_no = Taxi_no;
        probes[20] = true;
    }

    public String getDriverId() {
        boolean[] probes = $jacocoInit();
        String driverId = this.driverId;
        probes[21] = true;
        return driverId;
    }

    public void setDriverId(String DriverId) {
        boolean[] probes = $jacocoInit();
        this.driverId = DriverId;
        probes[22] = true;
    }

    public String getName() {
        boolean[] probes = $jacocoInit();
        String name = this.name;
        probes[23] = true;
        return name;
    }

    public void setName(String Name) {
        boolean[] probes = $jacocoInit();
        this.name = Name;
        probes[24] = true;
    }

    public String getAvatar() {
        boolean[] probes = $jacocoInit();
        String avatar = this.avatar;
        probes[25] = true;
        return avatar;
    }

    public void setAvatar(String Avatar) {
        boolean[] probes = $jacocoInit();
        this.avatar = Avatar;
        probes[26] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes != null) {
            return probes;
        }
        // The probe count of 27 matches indices 0..26. Adding or removing instrumented methods
        // means updating both.
        probes = Offline.getProbes(6565859227290934337L, "vn/garraren/taxi/thinhhung/models/CarModel", 27);
        $jacocoData = probes;
        return probes;
    }
}
