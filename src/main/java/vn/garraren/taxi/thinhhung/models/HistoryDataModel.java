/*
 * Holds one finished trip for the history screen: its places, times, driver, money, ticket and
 * rating data. Gson maps the four rating fields by their JSON names, and the other fields are
 * filled through setters. The display getters reformat the stored time strings. The vote checks
 * combine the trip's end time and edit count with limits from GarrarenAppConfig to decide whether
 * a rating can be edited or shown.
 */
package vn.garraren.taxi.thinhhung.models;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import vn.garraren.taxi.thinhhung.network.Utils;

public class HistoryDataModel implements Serializable {
    @Expose
    @SerializedName("Star")
    private Integer star;

    @Expose
    @SerializedName("Comment")
    private String comment;

    @Expose
    @SerializedName("StarDate")
    private String starDate;

    @Expose
    @SerializedName("VoteEdited")
    private Integer voteEdited;

    private int Id;
    private double distance;
    private String taxiId;
    private String begin_time;
    private String end_time;
    private DiaDiemModel begin_location;
    private DiaDiemModel end_location;
    private String driverName;
    private String driverPhone;
    private double money;
    private String TiketCode;
    private String EventName;
    private double TicketMoney;
    private boolean TiketIsPercent;
    private int IdBangGiaTuyen;
    private String Bs;
    private int HinhThucThanhToan;
    private int LoaiCuoc;
    private int PhuPhi;

    public Integer getStar() {
        return this.star;
    }

    public void setStar(Integer star) {
        this.star = star;
    }

    public String getComment() {
        return this.comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getStarDate() {
        return this.starDate;
    }

    public void setStarDate(String starDate) {
        this.starDate = starDate;
    }

    public Integer getVoteEdited() {
        return this.voteEdited;
    }

    public void setVoteEdited(Integer voteEdited) {
        this.voteEdited = voteEdited;
    }

    public int getId() {
        return this.Id;
    }

    public void setId(int id) {
        this.Id = id;
    }

    public DiaDiemModel getBegin_location() {
        return this.begin_location;
    }

    public void setBegin_location(DiaDiemModel begin_location) {
        this.begin_location = begin_location;
    }

    public DiaDiemModel getEnd_location() {
        return this.end_location;
    }

    public void setEnd_location(DiaDiemModel end_location) {
        this.end_location = end_location;
    }

    public double getMoney() {
        return this.money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getDistance() {
        return this.distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getDriverName() {
        return this.driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getTaxiId() {
        return this.taxiId;
    }

    public void setTaxiId(String taxiId) {
        this.taxiId = taxiId;
    }

    public String getDriverPhone() {
        return this.driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getBegin_time() {
        return this.begin_time;
    }

    /**
     * Formatted form of the start time; getBegin_time returns the raw stored string.
     */
    public String getBegin_timeDisplay() {
        return convertTime(this.begin_time);
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    /**
     * Unlike getBegin_time, this returns the formatted form and not the stored string, so callers
     * never see the raw end time through this getter.
     */
    public String getEnd_time() {
        return convertTime(this.end_time);
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getTiketCode() {
        return this.TiketCode;
    }

    public void setTiketCode(String tiketcode) {
        this.TiketCode = tiketcode;
    }

    public String getEventName() {
        return this.EventName;
    }

    public void setEventName(String eventname) {
        this.EventName = eventname;
    }

    public double getTicketMoney() {
        return this.TicketMoney;
    }

    public void setTicketMoney(double ticketmoney) {
        this.TicketMoney = ticketmoney;
    }

    public boolean isTiketIsPercent() {
        return this.TiketIsPercent;
    }

    public void setTiketIsPercent(boolean tiketispercent) {
        this.TiketIsPercent = tiketispercent;
    }

    public int getIdBangGiaTuyen() {
        return this.IdBangGiaTuyen;
    }

    public void setIdBangGiaTuyen(int idBangGiaTuyen) {
        this.IdBangGiaTuyen = idBangGiaTuyen;
    }

    public String getBs() {
        return this.Bs;
    }

    public void setBs(String bs) {
        this.Bs = bs;
    }

    public int getHinhThucThanhToan() {
        return this.HinhThucThanhToan;
    }

    public void setHinhThucThanhToan(int hinhThucThanhToan) {
        this.HinhThucThanhToan = hinhThucThanhToan;
    }

    public int getLoaiCuoc() {
        return this.LoaiCuoc;
    }

    public void setLoaiCuoc(int loaiCuoc) {
        this.LoaiCuoc = loaiCuoc;
    }

    public int getPhuPhi() {
        return this.PhuPhi;
    }

    public void setPhuPhi(int phuPhi) {
        this.PhuPhi = phuPhi;
    }

    /**
     * Parses a "yyyy-MM-dd'T'HH:mm:ss" string and rewrites it as "dd/MM/yyyy HH:mm:ss". Both
     * formats use the default time zone, so the wall-clock fields carry over unchanged. Text after
     * the seconds is ignored by parse. On ParseException the stack trace is printed and null is
     * returned, so display code must accept null.
     */
    public String convertTime(String time) {
        String strDate = null;
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        DateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        try {
            Date date = inputFormat.parse(time);
            strDate = outputFormat.format(date);
            Log.d("GetThongBao", "Ngày: " + strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strDate;
    }

    /**
     * The window is checked against the raw end_time, not the formatted getter. An unparseable
     * time gives false, while a time before the epoch is always allowed.
     */
    public boolean isAllowEditVoteByDate() {
        Date ttTime = Utils.stringToDate(this.end_time, null);
        if (ttTime == null) {
            return false;
        } else if (ttTime.getTime() < new Date(0).getTime()) {
            return true;
        } else {
            // The limit is read from the shared config on every call, so a config change applies
            // to the next check.
            int soNgayDanhGia = GarrarenAppConfig.getInstance().getVoteConfig().getSoNgayHetHanDanhGia();
            if (ttTime != null) {
                long eDate = Utils.adjustTime(ttTime, 0, 0, 0).getTime();
                long diff = Utils.adjustTime(new Date(), 0, 0, 0).getTime() - eDate;
                // The day count is widened to long before multiplying. With a limit of 30 days the
                // product is 2,592,000,000 ms, which would overflow an int. With a limit of 3 days
                // (259,200,000 ms), a difference of 2 days passes. An end time after now gives a
                // negative difference, which also passes.
                if (diff <= ((long) soNgayDanhGia) * 24 * 60 * 60 * 1000) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Unboxes voteEdited, so it must be set or NullPointerException is thrown. With a limit of 2,
     * counts 0 and 1 allow an edit and 2 does not.
     */
    public boolean isAllowEditVoteByTimes() {
        int soLanDanhGia = GarrarenAppConfig.getInstance().getVoteConfig().getSoLanDanhGia();
        if (this.voteEdited.intValue() < soLanDanhGia) {
            return true;
        }
        return false;
    }

    /**
     * Both conditions must hold. The date check runs first and short-circuits, so the count is not
     * read when the window has passed.
     */
    public boolean isAllowEditVote() {
        if (isAllowEditVoteByDate() && isAllowEditVoteByTimes()) {
            return true;
        }
        return false;
    }

    /**
     * The null check comes first so that intValue below cannot throw. Inside the date window the
     * vote always shows. After the window it shows only for a count of 0 or more, so a count of -1
     * hides it.
     */
    public boolean isDisplayVote() {
        if (getVoteEdited() == null) {
            return false;
        } else if (isAllowEditVoteByDate()) {
            return true;
        }
        return getVoteEdited().intValue() >= 0;
    }
}
