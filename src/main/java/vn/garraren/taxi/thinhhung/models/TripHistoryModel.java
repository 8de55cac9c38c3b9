/*
 * Holds one record as a flat set of plain fields: position and heading, speed and other double
 * readings, integer counters, boolean flags, and descriptive strings such as driver name, phone
 * and address. No method computes or checks anything; each accessor reads or writes exactly one
 * field, so a value is whatever the last setter or the code that built the object stored. Position
 * is held twice, as top-level Lat/Lng and inside the nested DeviceLocation, and the two are not
 * kept in step.
 */
package vn.garraren.taxi.thinhhung.models;

/**
 * equals and hashCode come from Object, so two records with identical fields are still unequal as
 * map keys or in sets.
 */
public class TripHistoryModel {
    private int Angle;
    private String Address;
    private String Bs;
    private String Description;
    private String Gplx;
    private String Id;
    /**
     * Top-level coordinates; unset they stay 0.0, so a pair of zeros may mean the record was never
     * filled rather than a real point.
     */
    private double Lat;
    private double Lng;
    /**
     * No setter exists for this field, so within this class it stays null unless written from
     * outside, for example by reflection.
     */
    private DeviceLocation Location;
    private int Status;
    private String Serial;
    /**
     * Stored as text, unlike the int kmCuoc, so callers must parse it and handle null or
     * non-numeric values before any arithmetic.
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
    /**
     * These ints default to 0 when unset, which cannot be told apart from a genuine zero.
     */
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
     * The field name starts with is, giving the accessors isOverSpeed() and setOverSpeed();
     * isError follows the same shape with isError() and setError().
     */
    private boolean isOverSpeed;
    private boolean statusGps;
    /**
     * Only a getter exists for this flag, so it reads false unless set from outside the accessors.
     */
    private boolean lostgsm;
    private boolean cuaXe;
    private boolean dungDo;
    private boolean trangThaiMay;
    private boolean trangThaiMayLanh;
    private boolean plusmemory;
    private boolean isError;

    /**
     * Non-static inner class: each instance needs an enclosing TripHistoryModel, and its
     * coordinates are package-private, writable only by code in this package or by reflection.
     */
    public class DeviceLocation {
        double Lat;
        double Lng;

        public DeviceLocation() {
        }

        public double getLat() {
            return Lat;
        }

        public double getLng() {
            return Lng;
        }
    }

    /**
     * Leaves every field at its default; values arrive only through setters or external
     * population.
     */
    public TripHistoryModel() {
    }

    /**
     * May return null, as noted on Location; its coordinates are separate from getLat() and
     * getLng().
     */
    public DeviceLocation getDeviceLocation() {
        return Location;
    }

    public String getMoney() {
        return this.money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getSerial() {
        return Serial;
    }

    public void setSerial(String serial) {
        Serial = serial;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getBs() {
        return Bs;
    }

    public void setBs(String bs) {
        Bs = bs;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getGplx() {
        return Gplx;
    }

    public void setGplx(String gplx) {
        Gplx = gplx;
    }

    public String getNameDriver() {
        return this.nameDriver;
    }

    public void setNameDriver(String nameDriver) {
        this.nameDriver = nameDriver;
    }

    public String getTimeUpdate() {
        return this.timeUpdate;
    }

    public void setTimeUpdate(String timeUpdate) {
        this.timeUpdate = timeUpdate;
    }

    public String getSoGtvt() {
        return this.soGtvt;
    }

    public void setSoGtvt(String soGtvt) {
        this.soGtvt = soGtvt;
    }

    public String getSheat() {
        return this.sheat;
    }

    public void setSheat(String sheat) {
        this.sheat = sheat;
    }

    public String getModeltype() {
        return this.modeltype;
    }

    public void setModeltype(String modeltype) {
        this.modeltype = modeltype;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVin() {
        return this.vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getTglxlt() {
        return this.tglxlt;
    }

    public void setTglxlt(int tglxlt) {
        this.tglxlt = tglxlt;
    }

    public int getTglxtn() {
        return this.tglxtn;
    }

    public void setTglxtn(int tglxtn) {
        this.tglxtn = tglxtn;
    }

    public int getAngle() {
        return Angle;
    }

    public void setAngle(int angle) {
        Angle = angle;
    }

    public int getQtglt() {
        return this.qtglt;
    }

    public void setQtglt(int qtglt) {
        this.qtglt = qtglt;
    }

    public int getQtgtn() {
        return this.qtgtn;
    }

    public void setQtgtn(int qtgtn) {
        this.qtgtn = qtgtn;
    }

    /**
     * Takes an int, so a fractional value such as 12.7 cannot be stored; the caller must round or
     * truncate it first.
     */
    public int getKmCuoc() {
        return this.kmCuoc;
    }

    public void setKmCuoc(int kmCuoc) {
        this.kmCuoc = kmCuoc;
    }

    public int getOverspeedcount() {
        return this.overspeedcount;
    }

    public void setOverspeedcount(int overspeedcount) {
        this.overspeedcount = overspeedcount;
    }

    public int getOpendoorcount() {
        return this.opendoorcount;
    }

    public void setOpendoorcount(int opendoorcount) {
        this.opendoorcount = opendoorcount;
    }

    public double getLat() {
        return Lat;
    }

    /**
     * Changes only the top-level value; the nested Location keeps its own.
     */
    public void setLat(double lat) {
        Lat = lat;
    }

    public double getLng() {
        return Lng;
    }

    public void setLng(double lng) {
        Lng = lng;
    }

    public double getMucSong() {
        return this.mucSong;
    }

    public void setMucSong(double mucSong) {
        this.mucSong = mucSong;
    }

    public double getMucXang() {
        return this.mucXang;
    }

    public void setMucXang(double mucXang) {
        this.mucXang = mucXang;
    }

    public double getDienAp() {
        return this.dienAp;
    }

    public void setDienAp(double dienAp) {
        this.dienAp = dienAp;
    }

    public double getNhietDo() {
        return this.nhietDo;
    }

    public void setNhietDo(double nhietDo) {
        this.nhietDo = nhietDo;
    }

    public double getSpeed() {
        return this.speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public boolean isStatusGps() {
        return this.statusGps;
    }

    public boolean isLostgsm() {
        return this.lostgsm;
    }

    public void setStatusGps(boolean statusGps) {
        this.statusGps = statusGps;
    }

    public boolean isCuaXe() {
        return this.cuaXe;
    }

    public void setCuaXe(boolean cuaXe) {
        this.cuaXe = cuaXe;
    }

    public boolean isDungDo() {
        return this.dungDo;
    }

    public void setDungDo(boolean dungDo) {
        this.dungDo = dungDo;
    }

    public boolean isTrangThaiMay() {
        return this.trangThaiMay;
    }

    public void setTrangThaiMay(boolean trangThaiMay) {
        this.trangThaiMay = trangThaiMay;
    }

    public boolean isTrangThaiMayLanh() {
        return this.trangThaiMayLanh;
    }

    public void setTrangThaiMayLanh(boolean trangThaiMayLanh) {
        this.trangThaiMayLanh = trangThaiMayLanh;
    }

    public boolean isOverSpeed() {
        return isOverSpeed;
    }

    public void setOverSpeed(boolean overSpeed) {
        isOverSpeed = overSpeed;
    }

    public boolean isPlusmemory() {
        return this.plusmemory;
    }

    public void setPlusmemory(boolean plusmemory) {
        this.plusmemory = plusmemory;
    }

    public int getPausecount() {
        return this.pausecount;
    }

    public void setPausecount(int pausecount) {
        this.pausecount = pausecount;
    }

    /**
     * Status is a raw int; setStatus stores any value without a range check.
     */
    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public boolean isError() {
        return this.isError;
    }

    /**
     * The parameter shadows the field, so this.isError is needed to write the field rather than
     * reassign the argument.
     */
    public void setError(boolean isError) {
        this.isError = isError;
    }
}
