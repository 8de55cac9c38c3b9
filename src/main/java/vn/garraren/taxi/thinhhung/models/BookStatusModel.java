package vn.garraren.taxi.thinhhung.models;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * Mutable holder for one booking's state. There is no validation, so each field keeps its Java
 * default (null, false, 0 or 0.0) until a setter fills it.
 */
public class BookStatusModel {
    private static transient boolean[] $jacocoData;
    /**
     * The addresses, date, distance and price are kept as strings exactly as given. Nothing here
     * parses or checks them.
     */
    private String address_dest;
    private String address_pickup;
    private String dateBooking;
    private String distance;
    private boolean firstUsing;
    /**
     * The _BGT values are independent fields. Nothing here ties them to isBGT being true or clears
     * them when it is false.
     */
    private double giaTien_BGT;
    private String idBook;
    private boolean isBGT;
    private boolean isLatchedDest;
    private boolean isLatchedPickup;
    /**
     * Starts at 0 until setJobStatus is called, so a status of 0 cannot be told apart from one
     * never set.
     */
    private int jobStatus;
    private double kmKhongChe_BGT;
    /**
     * Coordinates start at 0.0. A pickup or destination that was never set reads as 0.0, 0.0
     * instead of failing.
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

    public BookStatusModel() {
        // Every method marks its own slot in the one static probe array shared by all instances. A
        // slot records only that the path ran, not how often or from which object.
        boolean[] probes = $jacocoInit();
        probes[0] = true;
    }

    public int getJobStatus() {
        boolean[] probes = $jacocoInit();
        int jobStatus = this.jobStatus;
        probes[1] = true;
        return jobStatus;
    }

    public void setJobStatus(int JobStatus) {
        boolean[] probes = $jacocoInit();
        this.jobStatus = JobStatus;
        probes[2] = true;
    }

    public String getPrice() {
        boolean[] probes = $jacocoInit();
        String price = this.price;
        probes[3] = true;
        return price;
    }

    public void setPrice(String price) {
        boolean[] probes = $jacocoInit();
        this.price = price;
        probes[4] = true;
    }

    public String getDistance() {
        boolean[] probes = $jacocoInit();
        String distance = this.distance;
        probes[5] = true;
        return distance;
    }

    public void setDistance(String distance) {
        boolean[] probes = $jacocoInit();
        this.distance = distance;
        probes[6] = true;
    }

    public String getAddress_pickup() {
        boolean[] probes = $jacocoInit();
        String address_pickup = this.address_pickup;
        probes[7] = true;
        return address_pickup;
    }

    public void setAddress_pickup(String Address_pickup) {
        boolean[] probes = $jacocoInit();
        this.address_pickup = Address_pickup;
        probes[8] = true;
    }

    public String getAddress_dest() {
        boolean[] probes = $jacocoInit();
        String address_dest = this.address_dest;
        probes[9] = true;
        return address_dest;
    }

    public void setAddress_dest(String address_dest) {
        boolean[] probes = $jacocoInit();
        this.address_dest = address_dest;
        probes[10] = true;
    }

    /**
     * The field is isLatchedPickup but the accessor pair is isLatchedPickup/setLatchedPickup.
     * Name-based lookups that derive a property from the setter see "latchedPickup".
     */
    public boolean isLatchedPickup() {
        boolean[] probes = $jacocoInit();
        boolean isLatchedPickup = this.isLatchedPickup;
        probes[11] = true;
        return isLatchedPickup;
    }

    public void setLatchedPickup(boolean latchedPickup) {
        boolean[] probes = $jacocoInit();
        this.isLatchedPickup = latchedPickup;
        probes[12] = true;
    }

    public boolean isLatchedDest() {
        boolean[] probes = $jacocoInit();
        boolean isLatchedDest = this.isLatchedDest;
        probes[13] = true;
        return isLatchedDest;
    }

    public void setLatchedDest(boolean latchedDest) {
        boolean[] probes = $jacocoInit();
        this.isLatchedDest = latchedDest;
        probes[14] = true;
    }

    public String getDateBooking() {
        boolean[] probes = $jacocoInit();
        String dateBooking = this.dateBooking;
        probes[15] = true;
        return dateBooking;
    }

    public void setDateBooking(String DateBooking) {
        boolean[] probes = $jacocoInit();
        this.dateBooking = DateBooking;
        probes[16] = true;
    }

    public String getToken() {
        boolean[] probes = $jacocoInit();
        String token = this.token;
        probes[17] = true;
        return token;
    }

    public void setToken(String Token) {
        boolean[] probes = $jacocoInit();
        this.token = Token;
        probes[18] = true;
    }

    public String getIdBook() {
        boolean[] probes = $jacocoInit();
        String idBook = this.idBook;
        probes[19] = true;
        return idBook;
    }

    public void setIdBook(String IdBook) {
        boolean[] probes = $jacocoInit();
        this.idBook = IdBook;
        probes[20] = true;
    }

    public double getLat_pickup() {
        boolean[] probes = $jacocoInit();
        double lat_pickup = this.lat_pickup;
        probes[21] = true;
        return lat_pickup;
    }

    public void setLat_pickup(double Lat_pickup) {
        boolean[] probes = $jacocoInit();
        this.lat_pickup = Lat_pickup;
        probes[22] = true;
    }

    public double getLng_pickup() {
        boolean[] probes = $jacocoInit();
        double lng_pickup = this.lng_pickup;
        probes[23] = true;
        return lng_pickup;
    }

    public void setLng_pickup(double Lng_pickup) {
        boolean[] probes = $jacocoInit();
        this.lng_pickup = Lng_pickup;
        probes[24] = true;
    }

    public double getLat_dest() {
        boolean[] probes = $jacocoInit();
        double lat_dest = this.lat_dest;
        probes[25] = true;
        return lat_dest;
    }

    public void setLat_dest(double lat_dest) {
        boolean[] probes = $jacocoInit();
        this.lat_dest = lat_dest;
        probes[26] = true;
    }

    public double getLng_dest() {
        boolean[] probes = $jacocoInit();
        double lng_dest = this.lng_dest;
        probes[27] = true;
        return lng_dest;
    }

    public void setLng_dest(double lng_dest) {
        boolean[] probes = $jacocoInit();
        this.lng_dest = lng_dest;
        probes[28] = true;
    }

    public boolean getFirstUsing() {
        boolean[] probes = $jacocoInit();
        boolean firstUsing = this.firstUsing;
        probes[29] = true;
        return firstUsing;
    }

    public void setFirstUsing(boolean FirstUsing) {
        boolean[] probes = $jacocoInit();
        this.firstUsing = FirstUsing;
        probes[30] = true;
    }

    public boolean isBGT() {
        boolean[] probes = $jacocoInit();
        boolean isBGT = this.isBGT;
        probes[31] = true;
        return isBGT;
    }

    public void setBGT(boolean BGT) {
        boolean[] probes = $jacocoInit();
        this.isBGT = BGT;
        probes[32] = true;
    }

    public double getGiaTien_BGT() {
        boolean[] probes = $jacocoInit();
        double giaTien_BGT = this.giaTien_BGT;
        probes[33] = true;
        return giaTien_BGT;
    }

    public void setGiaTien_BGT(double giaTien_BGT) {
        boolean[] probes = $jacocoInit();
        this.giaTien_BGT = giaTien_BGT;
        probes[34] = true;
    }

    public double getTienVuotTrenKm_BGT() {
        boolean[] probes = $jacocoInit();
        double tienVuotTrenKm_BGT = this.tienVuotTrenKm_BGT;
        probes[35] = true;
        return tienVuotTrenKm_BGT;
    }

    public void setTienVuotTrenKm_BGT(double tienVuotTrenKm_BGT) {
        boolean[] probes = $jacocoInit();
        this.tienVuotTrenKm_BGT = tienVuotTrenKm_BGT;
        probes[36] = true;
    }

    public double getKmKhongChe_BGT() {
        boolean[] probes = $jacocoInit();
        double kmKhongChe_BGT = this.kmKhongChe_BGT;
        probes[37] = true;
        return kmKhongChe_BGT;
    }

    public void setKmKhongChe_BGT(double kmKhongChe_BGT) {
        boolean[] probes = $jacocoInit();
        this.kmKhongChe_BGT = kmKhongChe_BGT;
        probes[38] = true;
    }

    public double getTimeKhongChe_BGT() {
        boolean[] probes = $jacocoInit();
        double timeKhongChe_BGT = this.timeKhongChe_BGT;
        probes[39] = true;
        return timeKhongChe_BGT;
    }

    public void setTimeKhongChe_BGT(double timeKhongChe_BGT) {
        boolean[] probes = $jacocoInit();
        this.timeKhongChe_BGT = timeKhongChe_BGT;
        probes[40] = true;
    }

    public String getTenTuyenCoDinh_BGT() {
        boolean[] probes = $jacocoInit();
        String tenTuyenCoDinh_BGT = this.tenTuyenCoDinh_BGT;
        probes[41] = true;
        return tenTuyenCoDinh_BGT;
    }

    public void setTenTuyenCoDinh_BGT(String tenTuyenCoDinh_BGT) {
        boolean[] probes = $jacocoInit();
        this.tenTuyenCoDinh_BGT = tenTuyenCoDinh_BGT;
        probes[42] = true;
    }

    /**
     * On first use, fetches this class's probe array from the JaCoCo agent and caches it in
     * $jacocoData. Later calls return the cached array.
     */
    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes != null) {
            return probes;
        }
        // The count of 43 must exceed the highest probe index used (42). A new method with a new
        // index needs it raised.
        probes = Offline.getProbes(-6847311639564221923L, "vn/garraren/taxi/thinhhung/models/BookStatusModel", 43);
        $jacocoData = probes;
        return probes;
    }
}
