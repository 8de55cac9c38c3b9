package vn.garraren.taxi.thinhhung.models;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * A flat record of one vehicle's state. Setters store values unchecked: there is no range check on
 * speed, angle, coordinates or counts, and null strings are accepted. Primitive fields default to
 * 0, 0.0 or false, so an unset value cannot be told apart from a real zero reading or a false
 * flag.
 */
public class TripHistoryModel {
    private static transient boolean[] $jacocoData;
    /**
     * Several fields keep a leading capital (Angle, Address, Bs, Id, Status). Their accessors read
     * them as written, for example getId reads Id.
     */
    private int Angle;
    private String Address;
    private String Bs;
    private String Description;
    private String Gplx;
    private String Id;
    /**
     * These Lat and Lng are separate from Location's Lat and Lng. Nothing in this class copies one
     * to the other, so the two pairs can disagree.
     */
    private double Lat;
    private double Lng;
    /**
     * Nothing in this class assigns Location, and it has no setter. It is null on a new instance.
     */
    private DeviceLocation Location;
    private int Status;
    private String Serial;
    /**
     * Money is text. Any arithmetic on it needs parsing first, with null and non-numeric input
     * handled.
     */
    private String money;
    private String nameDriver;
    private String timeUpdate;
    private String soGtvt;
    private String sheat;
    private String modeltype;
    private String phone;
    private String vin;
    private String type;
    private int tglxlt;
    private int tglxtn;
    private int qtglt;
    private int qtgtn;
    private int kmCuoc;
    private int overspeedcount;
    private int opendoorcount;
    private int pausecount;
    private double mucSong;
    private double mucXang;
    private double dienAp;
    private double nhietDo;
    private double speed;
    /**
     * Accessors are isOverSpeed and setOverSpeed, so the bean property name is "overSpeed", not
     * "isOverSpeed".
     */
    private boolean isOverSpeed;
    private boolean statusGps;
    private boolean lostgsm;
    private boolean cuaXe;
    private boolean dungDo;
    private boolean trangThaiMay;
    private boolean trangThaiMayLanh;
    private boolean plusmemory;
    private boolean isError;

    /**
     * A non-static inner class. Each instance is bound to an enclosing TripHistoryModel and is
     * created through one, as trip.new DeviceLocation().
     */
    public class DeviceLocation {
        private static transient boolean[] $jacocoData;
        /**
         * Package-private with getters only. Only code in this package can set the coordinates.
         */
        double Lat;
        double Lng;

        /**
         * Leaves Lat and Lng at 0.0, so an unset location reads as the real point 0,0.
         */
        public DeviceLocation() {
            $jacocoInit()[0] = true;
        }

        public double getLat() {
            boolean[] probes = $jacocoInit();
            double lat = Lat;
            probes[1] = true;
            return lat;
        }

        public double getLng() {
            boolean[] probes = $jacocoInit();
            double lng = Lng;
            probes[2] = true;
            return lng;
        }

        /**
         * Keeps a probe array separate from the outer class's. The count of 3 covers indices 0..2.
         */
        private static boolean[] $jacocoInit() {
            boolean[] probes = $jacocoData;
            if (probes != null) {
                return probes;
            }
            probes = Offline.getProbes(1433375573329067539L, "vn/garraren/taxi/thinhhung/models/TripHistoryModel$DeviceLocation", 3);
            $jacocoData = probes;
            return probes;
        }
    }

    /**
     * All references start null, all numbers zero and all flags false.
     */
    public TripHistoryModel() {
        boolean[] probes = $jacocoInit();
        probes[0] = true;
    }

    /**
     * May return null, because Location is never assigned here.
     */
    public DeviceLocation getDeviceLocation() {
        boolean[] probes = $jacocoInit();
        DeviceLocation deviceLocation = Location;
        probes[1] = true;
        return deviceLocation;
    }

    public String getMoney() {
        boolean[] probes = $jacocoInit();
        String money = this.money;
        probes[2] = true;
        return money;
    }

    public void setMoney(String money) {
        boolean[] probes = $jacocoInit();
        this.money = money;
        probes[3] = true;
    }

    public String getSerial() {
        boolean[] probes = $jacocoInit();
        String serial = Serial;
        probes[4] = true;
        return serial;
    }

    public void setSerial(String serial) {
        boolean[] probes = $jacocoInit();
        Serial = serial;
        probes[5] = true;
    }

    public String getId() {
        boolean[] probes = $jacocoInit();
        String id = Id;
        probes[6] = true;
        return id;
    }

    public void setId(String id) {
        boolean[] probes = $jacocoInit();
        Id = id;
        probes[7] = true;
    }

    public String getBs() {
        boolean[] probes = $jacocoInit();
        String bs = Bs;
        probes[8] = true;
        return bs;
    }

    public void setBs(String bs) {
        boolean[] probes = $jacocoInit();
        Bs = bs;
        probes[9] = true;
    }

    public String getAddress() {
        boolean[] probes = $jacocoInit();
        String address = Address;
        probes[10] = true;
        return address;
    }

    public void setAddress(String address) {
        boolean[] probes = $jacocoInit();
        Address = address;
        probes[11] = true;
    }

    public String getGplx() {
        boolean[] probes = $jacocoInit();
        String gplx = Gplx;
        probes[12] = true;
        return gplx;
    }

    public void setGplx(String gplx) {
        boolean[] probes = $jacocoInit();
        Gplx = gplx;
        probes[13] = true;
    }

    public String getNameDriver() {
        boolean[] probes = $jacocoInit();
        String nameDriver = this.nameDriver;
        probes[14] = true;
        return nameDriver;
    }

    public void setNameDriver(String nameDriver) {
        boolean[] probes = $jacocoInit();
        this.nameDriver = nameDriver;
        probes[15] = true;
    }

    public String getTimeUpdate() {
        boolean[] probes = $jacocoInit();
        String timeUpdate = this.timeUpdate;
        probes[16] = true;
        return timeUpdate;
    }

    public void setTimeUpdate(String timeUpdate) {
        boolean[] probes = $jacocoInit();
        this.timeUpdate = timeUpdate;
        probes[17] = true;
    }

    public String getSoGtvt() {
        boolean[] probes = $jacocoInit();
        String soGtvt = this.soGtvt;
        probes[18] = true;
        return soGtvt;
    }

    public void setSoGtvt(String soGtvt) {
        boolean[] probes = $jacocoInit();
        this.soGtvt = soGtvt;
        probes[19] = true;
    }

    public String getSheat() {
        boolean[] probes = $jacocoInit();
        String sheat = this.sheat;
        probes[20] = true;
        return sheat;
    }

    public void setSheat(String sheat) {
        boolean[] probes = $jacocoInit();
        this.sheat = sheat;
        probes[21] = true;
    }

    public String getModeltype() {
        boolean[] probes = $jacocoInit();
        String modeltype = this.modeltype;
        probes[22] = true;
        return modeltype;
    }

    public void setModeltype(String modeltype) {
        boolean[] probes = $jacocoInit();
        this.modeltype = modeltype;
        probes[23] = true;
    }

    public String getPhone() {
        boolean[] probes = $jacocoInit();
        String phone = this.phone;
        probes[24] = true;
        return phone;
    }

    public void setPhone(String phone) {
        boolean[] probes = $jacocoInit();
        this.phone = phone;
        probes[25] = true;
    }

    public String getVin() {
        boolean[] probes = $jacocoInit();
        String vin = this.vin;
        probes[26] = true;
        return vin;
    }

    public void setVin(String vin) {
        boolean[] probes = $jacocoInit();
        this.vin = vin;
        probes[27] = true;
    }

    public String getType() {
        boolean[] probes = $jacocoInit();
        String type = this.type;
        probes[28] = true;
        return type;
    }

    public void setType(String type) {
        boolean[] probes = $jacocoInit();
        this.type = type;
        probes[29] = true;
    }

    public String getDescription() {
        boolean[] probes = $jacocoInit();
        String description = Description;
        probes[30] = true;
        return description;
    }

    public void setDescription(String description) {
        boolean[] probes = $jacocoInit();
        Description = description;
        probes[31] = true;
    }

    public int getTglxlt() {
        boolean[] probes = $jacocoInit();
        int tglxlt = this.tglxlt;
        probes[32] = true;
        return tglxlt;
    }

    public void setTglxlt(int tglxlt) {
        boolean[] probes = $jacocoInit();
        this.tglxlt = tglxlt;
        probes[33] = true;
    }

    public int getTglxtn() {
        boolean[] probes = $jacocoInit();
        int tglxtn = this.tglxtn;
        probes[34] = true;
        return tglxtn;
    }

    public void setTglxtn(int tglxtn) {
        boolean[] probes = $jacocoInit();
        this.tglxtn = tglxtn;
        probes[35] = true;
    }

    /**
     * Stored exactly as given. There is no wrapping into any angle range.
     */
    public int getAngle() {
        boolean[] probes = $jacocoInit();
        int angle = Angle;
        probes[36] = true;
        return angle;
    }

    public void setAngle(int angle) {
        boolean[] probes = $jacocoInit();
        Angle = angle;
        probes[37] = true;
    }

    public int getQtglt() {
        boolean[] probes = $jacocoInit();
        int qtglt = this.qtglt;
        probes[38] = true;
        return qtglt;
    }

    public void setQtglt(int qtglt) {
        boolean[] probes = $jacocoInit();
        this.qtglt = qtglt;
        probes[39] = true;
    }

    public int getQtgtn() {
        boolean[] probes = $jacocoInit();
        int qtgtn = this.qtgtn;
        probes[40] = true;
        return qtgtn;
    }

    public void setQtgtn(int qtgtn) {
        boolean[] probes = $jacocoInit();
        this.qtgtn = qtgtn;
        probes[41] = true;
    }

    public int getKmCuoc() {
        boolean[] probes = $jacocoInit();
        int kmCuoc = this.kmCuoc;
        probes[42] = true;
        return kmCuoc;
    }

    public void setKmCuoc(int kmCuoc) {
        boolean[] probes = $jacocoInit();
        this.kmCuoc = kmCuoc;
        probes[43] = true;
    }

    public int getOverspeedcount() {
        boolean[] probes = $jacocoInit();
        int overspeedcount = this.overspeedcount;
        probes[44] = true;
        return overspeedcount;
    }

    public void setOverspeedcount(int overspeedcount) {
        boolean[] probes = $jacocoInit();
        this.overspeedcount = overspeedcount;
        probes[45] = true;
    }

    public int getOpendoorcount() {
        boolean[] probes = $jacocoInit();
        int opendoorcount = this.opendoorcount;
        probes[46] = true;
        return opendoorcount;
    }

    public void setOpendoorcount(int opendoorcount) {
        boolean[] probes = $jacocoInit();
        this.opendoorcount = opendoorcount;
        probes[47] = true;
    }

    public double getLat() {
        boolean[] probes = $jacocoInit();
        double lat = Lat;
        probes[48] = true;
        return lat;
    }

    public void setLat(double lat) {
        boolean[] probes = $jacocoInit();
        Lat = lat;
        probes[49] = true;
    }

    public double getLng() {
        boolean[] probes = $jacocoInit();
        double lng = Lng;
        probes[50] = true;
        return lng;
    }

    public void setLng(double lng) {
        boolean[] probes = $jacocoInit();
        Lng = lng;
        probes[51] = true;
    }

    public double getMucSong() {
        boolean[] probes = $jacocoInit();
        double mucSong = this.mucSong;
        probes[52] = true;
        return mucSong;
    }

    public void setMucSong(double mucSong) {
        boolean[] probes = $jacocoInit();
        this.mucSong = mucSong;
        probes[53] = true;
    }

    public double getMucXang() {
        boolean[] probes = $jacocoInit();
        double mucXang = this.mucXang;
        probes[54] = true;
        return mucXang;
    }

    public void setMucXang(double mucXang) {
        boolean[] probes = $jacocoInit();
        this.mucXang = mucXang;
        probes[55] = true;
    }

    public double getDienAp() {
        boolean[] probes = $jacocoInit();
        double dienAp = this.dienAp;
        probes[56] = true;
        return dienAp;
    }

    public void setDienAp(double dienAp) {
        boolean[] probes = $jacocoInit();
        this.dienAp = dienAp;
        probes[57] = true;
    }

    public double getNhietDo() {
        boolean[] probes = $jacocoInit();
        double nhietDo = this.nhietDo;
        probes[58] = true;
        return nhietDo;
    }

    public void setNhietDo(double nhietDo) {
        boolean[] probes = $jacocoInit();
        this.nhietDo = nhietDo;
        probes[59] = true;
    }

    public double getSpeed() {
        boolean[] probes = $jacocoInit();
        double speed = this.speed;
        probes[60] = true;
        return speed;
    }

    public void setSpeed(double speed) {
        boolean[] probes = $jacocoInit();
        this.speed = speed;
        probes[61] = true;
    }

    public boolean isStatusGps() {
        boolean[] probes = $jacocoInit();
        boolean statusGps = this.statusGps;
        probes[62] = true;
        return statusGps;
    }

    /**
     * Read-only from outside: there is no setLostgsm, so the value stays false unless code inside
     * this class changes it.
     */
    public boolean isLostgsm() {
        boolean[] probes = $jacocoInit();
        boolean lostgsm = this.lostgsm;
        probes[63] = true;
        return lostgsm;
    }

    public void setStatusGps(boolean statusGps) {
        boolean[] probes = $jacocoInit();
        this.statusGps = statusGps;
        probes[64] = true;
    }

    public boolean isCuaXe() {
        boolean[] probes = $jacocoInit();
        boolean cuaXe = this.cuaXe;
        probes[65] = true;
        return cuaXe;
    }

    public void setCuaXe(boolean cuaXe) {
        boolean[] probes = $jacocoInit();
        this.cuaXe = cuaXe;
        probes[66] = true;
    }

    public boolean isDungDo() {
        boolean[] probes = $jacocoInit();
        boolean dungDo = this.dungDo;
        probes[67] = true;
        return dungDo;
    }

    public void setDungDo(boolean dungDo) {
        boolean[] probes = $jacocoInit();
        this.dungDo = dungDo;
        probes[68] = true;
    }

    public boolean isTrangThaiMay() {
        boolean[] probes = $jacocoInit();
        boolean trangThaiMay = this.trangThaiMay;
        probes[69] = true;
        return trangThaiMay;
    }

    public void setTrangThaiMay(boolean trangThaiMay) {
        boolean[] probes = $jacocoInit();
        this.trangThaiMay = trangThaiMay;
        probes[70] = true;
    }

    public boolean isTrangThaiMayLanh() {
        boolean[] probes = $jacocoInit();
        boolean trangThaiMayLanh = this.trangThaiMayLanh;
        probes[71] = true;
        return trangThaiMayLanh;
    }

    public void setTrangThaiMayLanh(boolean trangThaiMayLanh) {
        boolean[] probes = $jacocoInit();
        this.trangThaiMayLanh = trangThaiMayLanh;
        probes[72] = true;
    }

    /**
     * Reads the field isOverSpeed.
     */
    public boolean isOverSpeed() {
        boolean[] probes = $jacocoInit();
        boolean overSpeed = isOverSpeed;
        probes[73] = true;
        return overSpeed;
    }

    public void setOverSpeed(boolean overSpeed) {
        boolean[] probes = $jacocoInit();
        isOverSpeed = overSpeed;
        probes[74] = true;
    }

    public boolean isPlusmemory() {
        boolean[] probes = $jacocoInit();
        boolean plusmemory = this.plusmemory;
        probes[75] = true;
        return plusmemory;
    }

    public void setPlusmemory(boolean plusmemory) {
        boolean[] probes = $jacocoInit();
        this.plusmemory = plusmemory;
        probes[76] = true;
    }

    public int getPausecount() {
        boolean[] probes = $jacocoInit();
        int pausecount = this.pausecount;
        probes[77] = true;
        return pausecount;
    }

    public void setPausecount(int pausecount) {
        boolean[] probes = $jacocoInit();
        this.pausecount = pausecount;
        probes[78] = true;
    }

    public int getStatus() {
        boolean[] probes = $jacocoInit();
        int status = Status;
        probes[79] = true;
        return status;
    }

    public void setStatus(int status) {
        boolean[] probes = $jacocoInit();
        Status = status;
        probes[80] = true;
    }

    /**
     * Bean property name is "error". Its setter is setError, not setIsError.
     */
    public boolean isError() {
        boolean[] probes = $jacocoInit();
        boolean isError = this.isError;
        probes[81] = true;
        return isError;
    }

    public void setError(boolean isError) {
        boolean[] probes = $jacocoInit();
        this.isError = isError;
        probes[82] = true;
    }

    /**
     * Caches the probe array on first use. The count of 83 covers indices 0..82. Indices follow
     * method order, not getter and setter pairing (setStatusGps uses 64, after isLostgsm's 63). A
     * new probed method needs an unused index, and any index of 83 or more also needs the count
     * raised, or the write throws ArrayIndexOutOfBoundsException.
     */
    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes != null) {
            return probes;
        }
        probes = Offline.getProbes(-5196124892028767398L, "vn/garraren/taxi/thinhhung/models/TripHistoryModel", 83);
        $jacocoData = probes;
        return probes;
    }
}
