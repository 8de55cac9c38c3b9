/*
 * Maps one JSON history row onto fields through Gson's SerializedName keys (Id, Code, CreateTime,
 * CustomerPhone, LoaiGioiThieu), with plain getters and setters, and gives rows a natural order by
 * CreateTime. The time stays a String and is parsed with Utils.stringToDate only inside compareTo,
 * so a sort parses both rows again on every comparison.
 */
package com.quaronix.taxi.quocte.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import vn.garraren.taxi.thinhhung.network.Utils;

import java.util.Date;

public class LichSuGioiThieu implements Comparable<LichSuGioiThieu> {
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Code")
    @Expose
    private String code;
    @SerializedName("CreateTime")
    @Expose
    private String createTime;
    @SerializedName("CustomerPhone")
    @Expose
    private String customerPhone;
    @SerializedName("LoaiGioiThieu")
    @Expose
    private String loaiGioiThieu;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLoaiGioiThieu() {
        return loaiGioiThieu;
    }

    public void setLoaiGioiThieu(String loaiGioiThieu) {
        this.loaiGioiThieu = loaiGioiThieu;
    }

    /**
     * Orders rows by parsed time in ascending order, so a sorted list runs from the earliest time
     * to the latest.
     */
    @Override
    public int compareTo(LichSuGioiThieu lichSuGioiThieu) {
        // Taken once per call, so a row whose time does not parse counts as this moment and sorts
        // after rows whose parsed times lie in the past.
        Date now = new Date();
        Date date = Utils.stringToDate(this.createTime, "yyyy-MM-dd'T'HH:mm:ss");
        if (date == null) {
            date = now;
        }

        // The other row gets the same fallback, so two such rows compare as equal.
        Date otherDate = Utils.stringToDate(lichSuGioiThieu.createTime, "yyyy-MM-dd'T'HH:mm:ss");
        if (otherDate == null) {
            otherDate = now;
        }

        return date.compareTo(otherDate);
    }
}
