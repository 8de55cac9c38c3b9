/*
 * A mutable data holder with no logic: each field is read and written only through its own getter
 * and setter, and no value is checked or converted. A fresh instance holds Java defaults (0, 0.0,
 * false or null) until a caller fills it through the setters. The non-static inner DeviceLocation
 * carries its own Lat/Lng pair, reached through getDeviceLocation. No method in this class assigns
 * that Location field or writes lostgsm.
 */
package vn.garraren.taxi.thinhhung.models;

public class PromotionModel {
    /**
     * These outer coordinates are separate from the same-named fields of DeviceLocation, and they
     * stay 0.0 until setLat/setLng run.
     */
    private double Lat;
    private double Lng;
    private double dienAp;
    private double nhietDo;
    private double speed;
    /**
     * Like the other int counters here, this takes any int as given, negatives included, and
     * starts at 0.
     */
    private int pausecount;
    private boolean statusGps;
    private boolean lostgsm;
    /**
     * lostgsm can be read through isLostgsm, but no method in this class writes it, so it stays
     * false.
     */
    private boolean plusmemory;
    private boolean trangThaiMay;
    private boolean trangThaiMayLanh;
    /**
     * The "is" prefix lives on the field, so the accessors are isOverSpeed()/setOverSpeed and the
     * bean property name is "overSpeed". isError follows the same pattern.
     */
    private boolean isOverSpeed;
    private boolean cuaXe;
    private boolean dungDo;
    private String modeltype;
    private String Serial;
    private String Id;
    private String timeUpdate;
    private String Address;
    /**
     * money is kept as text, so a caller must parse it before any arithmetic. Null, "" and
     * non-numeric text are all stored unchanged.
     */
    private String money;
    private String Bs;
    private String nameDriver;
    private String Description;
    private String vin;
    private String sheat;
    private String Gplx;
    private double mucSong;
    private double mucXang;
    private int Angle;
    private int tglxlt;
    private int tglxtn;
    private int qtglt;
    private int qtgtn;
    private int overspeedcount;
    private int opendoorcount;
    private int kmCuoc;
    private String soGtvt;
    private String type;
    private String phone;
    /**
     * Status is a primitive int. It reads 0 until set, and no range is enforced.
     */
    private int Status;
    private boolean isError;

    /**
     * Leaves every field at its default, so an unfilled instance returns null for every String
     * getter and 0 or false for the rest.
     */
    public PromotionModel() {
    }

    /**
     * Returns the Location field. Nothing in this class assigns it, so on a new instance this
     * returns null and callers must check for that before reading coordinates.
     */
    public DeviceLocation getDeviceLocation(){
        return Location;
    }

    /**
     * Location has no setter, unlike the other fields.
     */
    private DeviceLocation Location;

    public String getMoney() {
        return money;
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
        return nameDriver;
    }

    public void setNameDriver(String nameDriver) {
        this.nameDriver = nameDriver;
    }

    public String getTimeUpdate() {
        return timeUpdate;
    }

    public void setTimeUpdate(String timeUpdate) {
        this.timeUpdate = timeUpdate;
    }

    public String getSoGtvt() {
        return soGtvt;
    }

    public void setSoGtvt(String soGtvt) {
        this.soGtvt = soGtvt;
    }

    public String getSheat() {
        return sheat;
    }

    public void setSheat(String sheat) {
        this.sheat = sheat;
    }

    public String getModeltype() {
        return modeltype;
    }

    public void setModeltype(String modeltype) {
        this.modeltype = modeltype;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getType() {
        return type;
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
        return tglxlt;
    }

    public void setTglxlt(int tglxlt) {
        this.tglxlt = tglxlt;
    }

    public int getTglxtn() {
        return tglxtn;
    }

    public void setTglxtn(int tglxtn) {
        this.tglxtn = tglxtn;
    }

    /**
     * Angle is stored as a whole int with no wrap or range check, so 370 or -10 come back
     * unchanged.
     */
    public int getAngle() {
        return Angle;
    }

    public void setAngle(int angle) {
        Angle = angle;
    }

    public int getQtglt() {
        return qtglt;
    }

    public void setQtglt(int qtglt) {
        this.qtglt = qtglt;
    }

    public int getQtgtn() {
        return qtgtn;
    }

    public void setQtgtn(int qtgtn) {
        this.qtgtn = qtgtn;
    }

    public int getKmCuoc() {
        return kmCuoc;
    }

    public void setKmCuoc(int kmCuoc) {
        this.kmCuoc = kmCuoc;
    }

    public int getOverspeedcount() {
        return overspeedcount;
    }

    public void setOverspeedcount(int overspeedcount) {
        this.overspeedcount = overspeedcount;
    }

    public int getOpendoorcount() {
        return opendoorcount;
    }

    public void setOpendoorcount(int opendoorcount) {
        this.opendoorcount = opendoorcount;
    }

    /**
     * Returns the outer Lat, not the Lat inside getDeviceLocation().
     */
    public double getLat() {
        return Lat;
    }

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
        return mucSong;
    }

    public void setMucSong(double mucSong) {
        this.mucSong = mucSong;
    }

    public double getMucXang() {
        return mucXang;
    }

    public void setMucXang(double mucXang) {
        this.mucXang = mucXang;
    }

    public double getDienAp() {
        return dienAp;
    }

    public void setDienAp(double dienAp) {
        this.dienAp = dienAp;
    }

    public double getNhietDo() {
        return nhietDo;
    }

    public void setNhietDo(double nhietDo) {
        this.nhietDo = nhietDo;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public boolean isStatusGps() {
        return statusGps;
    }

    public boolean isLostgsm() {
        return lostgsm;
    }

    public void setStatusGps(boolean statusGps) {
        this.statusGps = statusGps;
    }

    public boolean isCuaXe() {
        return cuaXe;
    }

    public void setCuaXe(boolean cuaXe) {
        this.cuaXe = cuaXe;
    }

    public boolean isDungDo() {
        return dungDo;
    }

    public void setDungDo(boolean dungDo) {
        this.dungDo = dungDo;
    }

    public boolean isTrangThaiMay() {
        return trangThaiMay;
    }

    public void setTrangThaiMay(boolean trangThaiMay) {
        this.trangThaiMay = trangThaiMay;
    }

    public boolean isTrangThaiMayLanh() {
        return trangThaiMayLanh;
    }

    public void setTrangThaiMayLanh(boolean trangThaiMayLanh) {
        this.trangThaiMayLanh = trangThaiMayLanh;
    }

    public boolean isOverSpeed() {
        return isOverSpeed;
    }

    /**
     * Writes the isOverSpeed field, which isOverSpeed() reads back.
     */
    public void setOverSpeed(boolean overSpeed) {
        isOverSpeed = overSpeed;
    }

    public boolean isPlusmemory() {
        return plusmemory;
    }

    public void setPlusmemory(boolean plusmemory) {
        this.plusmemory = plusmemory;
    }

    public int getPausecount() {
        return pausecount;
    }

    public void setPausecount(int pausecount) {
        this.pausecount = pausecount;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public boolean isError() {
        return isError;
    }

    /**
     * Writes the isError field, which isError() reads back.
     */
    public void setError(boolean error) {
        isError = error;
    }

    /**
     * As a non-static inner class, a DeviceLocation needs an enclosing PromotionModel to be
     * created, for example outer.new DeviceLocation(), and it keeps a reference to that outer
     * instance. Its Lat and Lng hide the outer fields of the same name, so getLat here returns the
     * inner value.
     */
    public class DeviceLocation {
        /**
         * These fields are package-private and have no setters, so only code in this package can
         * assign them. Otherwise they stay 0.0.
         */
        double Lat, Lng;

        public double getLat() {
            return Lat;
        }

        public double getLng() {
            return Lng;
        }

        /**
         * Leaves both coordinates at 0.0.
         */
        public DeviceLocation() {
        }
    }
}
