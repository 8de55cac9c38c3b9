/*
 * Serializable record of one past trip: places, money, distance, raw start and end time strings,
 * driver and car details, ticket fields, payment and trip-type codes, and the rider's rating data,
 * which Gson maps from Star, Comment, StarDate and VoteEdited. convertTime produces the display
 * form of the times. The vote checks combine the raw end_time with limits read from
 * GarrarenAppConfig: isAllowEditVote needs both the day window and the edit count to pass, while
 * isDisplayVote needs a non-null counter plus either of two conditions.
 */
package com.quaronix.taxi.quocte.models;

import vn.garraren.taxi.thinhhung.models.DiaDiemModel;
import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import vn.garraren.taxi.thinhhung.network.Utils;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HistoryDataModel implements Serializable {

    private int Id;
    private DiaDiemModel begin_location;
    private DiaDiemModel end_location;
    private double money;
    private double distance;
    private String begin_time;
    private String end_time;
    private String driverName;
    private String driverPhone;
    private String taxiId;
    private String TiketCode;
    private String EventName;
    private double TicketMoney;
    private boolean TiketIsPercent;
    private int IdBangGiaTuyen;
    private String Bs;
    private int HinhThucThanhToan;
    private int LoaiCuoc;
    private int PhuPhi;
    /**
     * These boxed fields stay null when the JSON omits them; voteEdited in particular is unboxed
     * by the vote checks below.
     */
    @SerializedName("Star")
    @Expose
    private Integer star;
    @SerializedName("Comment")
    @Expose
    private String comment;
    @SerializedName("StarDate")
    @Expose
    private String starDate;
    @SerializedName("VoteEdited")
    @Expose
    private Integer voteEdited;


    public Integer getStar() {
        return star;
    }

    public void setStar(Integer star) {
        this.star = star;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getStarDate() {
        return starDate;
    }

    public void setStarDate(String starDate) {
        this.starDate = starDate;
    }

    public Integer getVoteEdited() {
        return voteEdited;
    }

    public void setVoteEdited(Integer voteEdited) {
        this.voteEdited = voteEdited;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public DiaDiemModel getBegin_location() {
        return begin_location;
    }

    public void setBegin_location(DiaDiemModel begin_location) {
        this.begin_location = begin_location;
    }

    public DiaDiemModel getEnd_location() {
        return end_location;
    }

    public void setEnd_location(DiaDiemModel end_location) {
        this.end_location = end_location;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getTaxiId() {
        return taxiId;
    }

    public void setTaxiId(String taxiId) {
        this.taxiId = taxiId;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getBegin_timeDisplay() {
        return convertTime(begin_time);
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    /**
     * Unlike getBegin_time, this getter returns the converted display text; the raw end_time is
     * read only inside this class, for example by isAllowEditVoteByDate.
     */
    public String getEnd_time() {
        return convertTime(this.end_time);
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getTiketCode() {
        return TiketCode;
    }

    public void setTiketCode(String tiketCode) {
        TiketCode = tiketCode;
    }

    public String getEventName() {
        return EventName;
    }

    public void setEventName(String eventName) {
        EventName = eventName;
    }

    public double getTicketMoney() {
        return TicketMoney;
    }

    public void setTicketMoney(double ticketMoney) {
        TicketMoney = ticketMoney;
    }

    public boolean isTiketIsPercent() {
        return TiketIsPercent;
    }

    public void setTiketIsPercent(boolean tiketIsPercent) {
        TiketIsPercent = tiketIsPercent;
    }

    public int getIdBangGiaTuyen() {
        return IdBangGiaTuyen;
    }

    public void setIdBangGiaTuyen(int idBangGiaTuyen) {
        IdBangGiaTuyen = idBangGiaTuyen;
    }

    public String getBs() {
        return Bs;
    }

    public void setBs(String bs) {
        Bs = bs;
    }

    public int getHinhThucThanhToan() {
        return HinhThucThanhToan;
    }

    public void setHinhThucThanhToan(int hinhThucThanhToan) {
        HinhThucThanhToan = hinhThucThanhToan;
    }

    public int getLoaiCuoc() {
        return LoaiCuoc;
    }

    public void setLoaiCuoc(int loaiCuoc) {
        LoaiCuoc = loaiCuoc;
    }

    public int getPhuPhi() {
        return PhuPhi;
    }

    public void setPhuPhi(int phuPhi) {
        PhuPhi = phuPhi;
    }

    /**
     * Reparses text in the yyyy-MM-dd'T'HH:mm:ss pattern and writes it out as dd/MM/yyyy HH:mm:ss.
     * On a ParseException it prints the stack trace and returns null. The formatters are built on
     * every call, so no SimpleDateFormat instance is shared between threads.
     */
    public String convertTime(String strTime) {
        String strDate = null;
        final String STRING_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
        final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(STRING_FORMAT);

        new SimpleDateFormat("HH:mm");

        DateFormat outFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        try {
            Date date = DATE_FORMAT.parse(strTime);
            strDate = outFormat.format(date);
            Log.d("GetThongBao", "Ngày: " + strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strDate;
    }

    /**
     * Returns false when Utils.stringToDate gives null for the raw end_time and true when the end
     * time is before the epoch. Otherwise it compares the day difference with the
     * soNgayHetHanDanhGia limit from the stored config.
     */
    public boolean isAllowEditVoteByDate(){
        Date end_time_date = Utils.stringToDate(end_time, null);
        if(end_time_date == null)
            return false;
        if(end_time_date.getTime() < new Date(0).getTime())//ngày trước 1970 thì luôn cho phép
            return true;
        int maxday = GarrarenAppConfig.getInstance().getVoteConfig().getSoNgayHetHanDanhGia();//lấy từ config
        if(end_time_date != null) {
            //set về đầu ngày để so sánh
            end_time_date = Utils.adjustTime(end_time_date, 0, 0, 0);
            Date currentDate = Utils.adjustTime(new Date(), 0, 0, 0);
            // The multiplication is done in long, so it does not overflow. With maxday 3, adjusted
            // dates 3 days apart give 259200000 ms, which is not more than 3 × 86400000 and is
            // allowed, while 4 days gives 345600000 ms and is refused. An end time after today
            // gives a negative difference and also passes.
            long timeDiff = currentDate.getTime() - end_time_date.getTime();
            if(timeDiff <= 86400000L * maxday){//86400000L là 1 ngày bằng milisecond
                return true;
            }
        }
        return false;
    }

    public boolean isAllowEditVoteByTimes(){
        // With a soLanDanhGia limit of 2, counts 0 and 1 pass and 2 fails. Because voteEdited is
        // unboxed, it must be non-null when this method runs.
        int allowTimes = GarrarenAppConfig.getInstance().getVoteConfig().getSoLanDanhGia();//lấy từ config
        return voteEdited < allowTimes;
    }

    public boolean isAllowEditVote(){
        // The && runs the date check first; when it is false, the config read and the unboxing in
        // the count check are skipped.
        return isAllowEditVoteByDate() && isAllowEditVoteByTimes();
    }

    public boolean isDisplayVote(){
        // The null check runs first, so getVoteEdited() is unboxed only when it has a value. After
        // that, any counter of zero or more shows the vote whatever the date, and the date window
        // matters only for a negative counter.
        return getVoteEdited() != null && (isAllowEditVoteByDate() || getVoteEdited() >= 0 );
    }

}
