package vn.garraren.taxi.thinhhung.models;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

import vn.garraren.taxi.thinhhung.network.Utils;

/**
 * The four rating fields map to the JSON keys "Star", "Comment", "StarDate" and "VoteEdited". They
 * are boxed Integers, so an absent rating stays null rather than 0.
 */
public class HistoryDataModel implements Serializable {
    private static transient boolean[] $jacocoData;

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

    public HistoryDataModel() {
        $jacocoInit()[0] = true;
    }

    public Integer getStar() {
        $jacocoInit()[1] = true;
        return this.star;
    }

    public void setStar(Integer star) {
        $jacocoInit()[2] = true;
        this.star = star;
    }

    public String getComment() {
        $jacocoInit()[3] = true;
        return this.comment;
    }

    public void setComment(String comment) {
        $jacocoInit()[4] = true;
        this.comment = comment;
    }

    public String getStarDate() {
        $jacocoInit()[5] = true;
        return this.starDate;
    }

    public void setStarDate(String starDate) {
        $jacocoInit()[6] = true;
        this.starDate = starDate;
    }

    public Integer getVoteEdited() {
        $jacocoInit()[7] = true;
        return this.voteEdited;
    }

    public void setVoteEdited(Integer voteEdited) {
        $jacocoInit()[8] = true;
        this.voteEdited = voteEdited;
    }

    public int getId() {
        $jacocoInit()[9] = true;
        return this.Id;
    }

    public void setId(int id) {
        $jacocoInit()[10] = true;
        this.Id = id;
    }

    public DiaDiemModel getBegin_location() {
        $jacocoInit()[11] = true;
        return this.begin_location;
    }

    public void setBegin_location(DiaDiemModel begin_location) {
        $jacocoInit()[12] = true;
        this.begin_location = begin_location;
    }

    public DiaDiemModel getEnd_location() {
        $jacocoInit()[13] = true;
        return this.end_location;
    }

    public void setEnd_location(DiaDiemModel end_location) {
        $jacocoInit()[14] = true;
        this.end_location = end_location;
    }

    public double getMoney() {
        $jacocoInit()[15] = true;
        return this.money;
    }

    public void setMoney(double money) {
        $jacocoInit()[16] = true;
        this.money = money;
    }

    public double getDistance() {
        $jacocoInit()[17] = true;
        return this.distance;
    }

    public void setDistance(double distance) {
        $jacocoInit()[18] = true;
        this.distance = distance;
    }

    public String getDriverName() {
        $jacocoInit()[19] = true;
        return this.driverName;
    }

    public void setDriverName(String driverName) {
        $jacocoInit()[20] = true;
        this.driverName = driverName;
    }

    public String getTaxiId() {
        $jacocoInit()[21] = true;
        return this.taxiId;
    }

    public void setTaxiId(String taxiId) {
        $jacocoInit()[22] = true;
        this.taxiId = taxiId;
    }

    public String getDriverPhone() {
        $jacocoInit()[23] = true;
        return this.driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        $jacocoInit()[24] = true;
        this.driverPhone = driverPhone;
    }

    public String getBegin_time() {
        $jacocoInit()[25] = true;
        return this.begin_time;
    }

    /**
     * Display form of begin_time. It returns null when the stored text does not match the input
     * pattern.
     */
    public String getBegin_timeDisplay() {
        String convertTime = convertTime(this.begin_time);
        $jacocoInit()[26] = true;
        return convertTime;
    }

    public void setBegin_time(String begin_time) {
        $jacocoInit()[27] = true;
        this.begin_time = begin_time;
    }

    /**
     * Unlike getBegin_time, this returns the reformatted display text, not the raw field. It
     * returns null when end_time cannot be parsed.
     */
    public String getEnd_time() {
        String convertTime = convertTime(this.end_time);
        $jacocoInit()[28] = true;
        return convertTime;
    }

    public void setEnd_time(String end_time) {
        $jacocoInit()[29] = true;
        this.end_time = end_time;
    }

    public String getTiketCode() {
        $jacocoInit()[30] = true;
        return this.TiketCode;
    }

    public void setTiketCode(String tiketcode) {
        $jacocoInit()[31] = true;
        this.TiketCode = tiketcode;
    }

    public String getEventName() {
        $jacocoInit()[32] = true;
        return this.EventName;
    }

    public void setEventName(String eventname) {
        $jacocoInit()[33] = true;
        this.EventName = eventname;
    }

    public double getTicketMoney() {
        $jacocoInit()[34] = true;
        return this.TicketMoney;
    }

    public void setTicketMoney(double ticketmoney) {
        $jacocoInit()[35] = true;
        this.TicketMoney = ticketmoney;
    }

    public boolean isTiketIsPercent() {
        $jacocoInit()[36] = true;
        return this.TiketIsPercent;
    }

    public void setTiketIsPercent(boolean tiketispercent) {
        $jacocoInit()[37] = true;
        this.TiketIsPercent = tiketispercent;
    }

    public int getIdBangGiaTuyen() {
        $jacocoInit()[38] = true;
        return this.IdBangGiaTuyen;
    }

    public void setIdBangGiaTuyen(int idBangGiaTuyen) {
        $jacocoInit()[39] = true;
        this.IdBangGiaTuyen = idBangGiaTuyen;
    }

    public String getBs() {
        $jacocoInit()[40] = true;
        return this.Bs;
    }

    public void setBs(String bs) {
        $jacocoInit()[41] = true;
        this.Bs = bs;
    }

    public int getHinhThucThanhToan() {
        $jacocoInit()[42] = true;
        return this.HinhThucThanhToan;
    }

    public void setHinhThucThanhToan(int hinhThucThanhToan) {
        $jacocoInit()[43] = true;
        this.HinhThucThanhToan = hinhThucThanhToan;
    }

    public int getLoaiCuoc() {
        $jacocoInit()[44] = true;
        return this.LoaiCuoc;
    }

    public void setLoaiCuoc(int loaiCuoc) {
        $jacocoInit()[45] = true;
        this.LoaiCuoc = loaiCuoc;
    }

    public int getPhuPhi() {
        $jacocoInit()[46] = true;
        return this.PhuPhi;
    }

    public void setPhuPhi(int phuPhi) {
        $jacocoInit()[47] = true;
        this.PhuPhi = phuPhi;
    }

    /**
     * Parses "yyyy-MM-dd'T'HH:mm:ss" and formats the result as "dd/MM/yyyy HH:mm:ss". Both sides
     * use the default time zone, so the wall-clock time is kept. On ParseException the trace is
     * printed and null is returned.
     */
    public String convertTime(String time) {
        boolean[] $jacocoInit = $jacocoInit();
        String strDate = null;
        $jacocoInit[48] = true;
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        $jacocoInit[49] = true;
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        $jacocoInit[50] = true;
        DateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        try {
            $jacocoInit[51] = true;
            Date date = inputFormat.parse(time);
            $jacocoInit[52] = true;
            strDate = outputFormat.format(date);
            $jacocoInit[53] = true;
            Log.d("GetThongBao", "Ngày: " + strDate);
            $jacocoInit[54] = true;
        } catch (ParseException e) {
            $jacocoInit[55] = true;
            e.printStackTrace();
            $jacocoInit[56] = true;
        }
        $jacocoInit[57] = true;
        return strDate;
    }

    /**
     * Editing is allowed while the trip's end time is no more than the configured number of days
     * back. It reads the raw end_time field, not getEnd_time's display form.
     */
    public boolean isAllowEditVoteByDate() {
        boolean[] $jacocoInit = $jacocoInit();
        Date ttTime = Utils.stringToDate(this.end_time, null);
        // An end time that cannot be read never allows editing.
        if (ttTime == null) {
            $jacocoInit[58] = true;
            return false;
        } else if (ttTime.getTime() < new Date(0).getTime()) {
            $jacocoInit[59] = true;
            return true;
        } else {
            int soNgayDanhGia = GarrarenAppConfig.getInstance().getVoteConfig().getSoNgayHetHanDanhGia();
            if (ttTime == null) {
                $jacocoInit[60] = true;
            } else {
                $jacocoInit[61] = true;
                // Both dates go through the same adjustTime call, so they are compared on equal
                // terms.
                long eDate = Utils.adjustTime(ttTime, 0, 0, 0).getTime();
                $jacocoInit[62] = true;
                long diff = Utils.adjustTime(new Date(), 0, 0, 0).getTime() - eDate;
                $jacocoInit[63] = true;
                // The multiplication is done in long so a large day count does not overflow int.
                // For example, 3 days gives 259,200,000 ms. A difference exactly equal to the
                // limit still allows editing.
                if (diff > ((long) soNgayDanhGia) * 24 * 60 * 60 * 1000) {
                    $jacocoInit[64] = true;
                } else {
                    $jacocoInit[65] = true;
                    return true;
                }
            }
            $jacocoInit[66] = true;
            return false;
        }
    }

    /**
     * The edit count must stay below the configured limit. With a limit of 2, counts 0 and 1 allow
     * editing. voteEdited must be set, because a null value throws NullPointerException on
     * unboxing.
     */
    public boolean isAllowEditVoteByTimes() {
        boolean[] $jacocoInit = $jacocoInit();
        int soLanDanhGia = GarrarenAppConfig.getInstance().getVoteConfig().getSoLanDanhGia();
        $jacocoInit[67] = true;
        if (this.voteEdited.intValue() < soLanDanhGia) {
            $jacocoInit[68] = true;
            $jacocoInit[70] = true;
            return true;
        }
        $jacocoInit[69] = true;
        $jacocoInit[70] = true;
        return false;
    }

    /**
     * Both rules must pass. The date is checked first, so the count check, which unboxes
     * voteEdited, only runs once the date rule passes.
     */
    public boolean isAllowEditVote() {
        boolean[] $jacocoInit = $jacocoInit();
        if (!isAllowEditVoteByDate()) {
            $jacocoInit[71] = true;
        } else if (isAllowEditVoteByTimes()) {
            $jacocoInit[73] = true;
            $jacocoInit[75] = true;
            return true;
        } else {
            $jacocoInit[72] = true;
        }
        $jacocoInit[74] = true;
        $jacocoInit[75] = true;
        return false;
    }

    /**
     * With no voteEdited value the vote is hidden. Inside the date window it is shown whatever the
     * count. Outside the window it is shown only when voteEdited is 0 or more.
     */
    public boolean isDisplayVote() {
        boolean[] $jacocoInit = $jacocoInit();
        if (getVoteEdited() == null) {
            $jacocoInit[76] = true;
        } else if (isAllowEditVoteByDate()) {
            $jacocoInit[77] = true;
            $jacocoInit[80] = true;
            $jacocoInit[82] = true;
            return true;
        } else if (getVoteEdited().intValue() < 0) {
            $jacocoInit[78] = true;
        } else {
            $jacocoInit[79] = true;
            $jacocoInit[80] = true;
            $jacocoInit[82] = true;
            return true;
        }
        $jacocoInit[81] = true;
        $jacocoInit[82] = true;
        return false;
    }

    /**
     * The probe array is cached after the first call. Size 83 covers indexes 0 to 82.
     */
    private static boolean[] $jacocoInit() {
        boolean[] data = $jacocoData;
        if (data != null) {
            return data;
        }
        boolean[] probes = Offline.getProbes(2096596773560609318L, "vn/garraren/taxi/thinhhung/models/HistoryDataModel", 83);
        $jacocoData = probes;
        return probes;
    }
}
