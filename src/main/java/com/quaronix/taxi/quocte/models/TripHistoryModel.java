/*
 * Holds one record of vehicle and driver data, with the same fields and accessors as
 * PromotionModel: identifiers and text, a nested DeviceLocation plus separate top-level Lat and
 * Lng, int counters, double readings and boolean flags. Each getter returns its field unchanged
 * and each setter overwrites it; no value is derived or validated. Fields that were never set keep
 * Java defaults of 0, false or null.
 */
package com.quaronix.taxi.quocte.models;

public class TripHistoryModel {
    private String Id;
    private String Serial;
    private String Bs;
    /**
     * Nested coordinates read through getDeviceLocation. They are kept apart from the Lat and Lng
     * fields below, so reading one pair says nothing about the other.
     */
    private DeviceLocation Location;
    /**
     * Top-level position with its own setters; writing it leaves Location as it was.
     */
    private double Lat;
    private double Lng;
    private String Address;
    private String Gplx;
    private String nameDriver;
    /**
     * Stored as a string, and this class never turns it into a date.
     */
    private String timeUpdate;

    private String soGtvt;
    private String sheat;
    private String modeltype;
    private String phone;
    private String vin;
    private String type;
    private String Description;
    /**
     * The int fields below take any value their setters receive, including negatives; there are no
     * bounds checks.
     */
    private int tglxlt;
    private int tglxtn;
    private int Angle;
    private int qtglt;
    private int qtgtn;
    private int kmCuoc;
    private int overspeedcount;
    private int opendoorcount;
    private double mucSong;
    private double mucXang;
    private double dienAp;
    private double nhietDo;
    private double speed;
    private boolean statusGps;
    private boolean lostgsm;
    private boolean cuaXe;
    private boolean dungDo;
    private boolean trangThaiMay;
    private boolean trangThaiMayLanh;
    private boolean isOverSpeed;

    /**
     * Stored as text, so callers must parse it before doing arithmetic.
     */
    private String money;

    private boolean plusmemory;
    private int pausecount;
    private int Status;

    private boolean isError;

    /**
     * Gives back the held DeviceLocation instance, or null if none was assigned. The class offers
     * no setter for it.
     */
    public DeviceLocation getDeviceLocation() {
        return Location;
    }

    /**
     * Non-static inner class: each instance needs an enclosing TripHistoryModel. With
     * package-private fields and getters only, its Lat and Lng are filled from within this package
     * or by reflection.
     */
    public class DeviceLocation {
        double Lat;
        double Lng;

        public double getLat() {
            return Lat;
        }

        public double getLng() {
            return Lng;
        }
    }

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
        // The capitalised field name differs from the lower-case parameter, so assigning without
        // "this." still targets the field; the same holds for Id, Bs, Address and the other
        // capitalised fields.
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
     * These read the top-level coordinates, not those of the nested Location.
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

    /**
     * The is-prefixed getters below return false for any flag never set.
     */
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

    /**
     * The getter isOverSpeed and the setter setOverSpeed over the field isOverSpeed make JavaBeans
     * naming see a property called overSpeed.
     */
    public boolean isOverSpeed() {
        return isOverSpeed;
    }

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

    /**
     * Status is an unrestricted int that is independent of the statusGps flag.
     */
    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    /**
     * The same is/set pairing as for overSpeed, giving a property called error.
     */
    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        isError = error;
    }
}
