/*
 * Holds one driver's profile, rating, vehicle and position, with the distance to a pickup point
 * and a heading angle. It carries no Gson annotations, so any JSON mapping goes by the raw field
 * names, such as vote_number and taxi_seat, not by the getter names. Only getAvata does more than
 * return a field.
 */
package vn.garraren.taxi.thinhhung.networking.model;

public class CarModelResponse {
    private String driverId;
    private String name;
    private int age;
    private String avata;
    private int vote_number;
    private double vote_avg;
    private String taxi_no;
    private String taxi_model;
    private int taxi_seat;
    private double lat;
    private double lng;
    /**
     * A float, unlike the double coordinates; the shown code only stores it through
     * setDistanceToPickup.
     */
    private float distanceToPickup;
    private String phone;
    private int angle;
    private String Bs;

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

    /**
     * Ignores any stored value and rebuilds an HTTPS avatar address on every call. The host, the
     * port 443 and the company id are fixed, and the id parameter is the phone field; a null phone
     * is formatted as the text "null". The result is also written back into avata.
     */
    public String getAvata() {

        avata = String.format("https://%s:%d/driver/getavata?companyId=%s&id=%s", "driver-api.example", 443, "YOUR_COMPANY_ID", phone);
        return avata;
    }

    /**
     * Whatever is stored here is replaced the next time getAvata runs, so the getter never returns
     * it.
     */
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

    public void setBs(String bs) {
        Bs = bs;
    }

    public float getDistanceToPickup() {
        return distanceToPickup;
    }

    public void setDistanceToPickup(float distance) {
        this.distanceToPickup = distance;
    }
}
