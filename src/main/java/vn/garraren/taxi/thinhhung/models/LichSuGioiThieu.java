package vn.garraren.taxi.thinhhung.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import vn.garraren.taxi.thinhhung.network.Utils;

/**
 * Implements raw Comparable. The Object overload casts its argument, so comparing against any
 * other type throws ClassCastException. The order is ascending by CreateTime.
 */
public class LichSuGioiThieu implements Comparable {

    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("CustomerPhone")
    @Expose
    private String customerPhone;
    @SerializedName("Code")
    @Expose
    private String code;
    @SerializedName("CreateTime")
    @Expose
    private String createTime;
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

    @Override
    public int compareTo(Object o) {
        return compareTo((LichSuGioiThieu) o);
    }

    public int compareTo(LichSuGioiThieu o) {
        // The pattern has no fraction or zone. When stringToDate yields null, the entry is
        // compared as if created at the moment of comparison, so it sorts after past dates.
        // Both sides take the same moment, so two such entries compare equal.
        Date now = new Date();
        Date d1 = Utils.stringToDate(createTime, "yyyy-MM-dd'T'HH:mm:ss");
        if (d1 == null)
            d1 = now;
        Date d2 = Utils.stringToDate(o.createTime, "yyyy-MM-dd'T'HH:mm:ss");
        if (d2 == null)
            d2 = now;
        return d1.compareTo(d2);
    }
}
