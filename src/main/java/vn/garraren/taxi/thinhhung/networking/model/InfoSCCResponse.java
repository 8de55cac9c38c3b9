package vn.garraren.taxi.thinhhung.networking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * SCC card details. status is boxed and unboxed by callers, so the reply must carry it. limit is
 * a date-time string "yyyy-MM-dd'T'HH:mm:ss".
 */
public class InfoSCCResponse {

    @SerializedName("Id")
    @Expose
    private Integer id;

    @SerializedName("Money")
    @Expose
    private double money;

    @SerializedName("Limit")
    @Expose
    private String limit;

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("message")
    @Expose
    private String message;

    public Integer getId() {
        return id;
    }

    public double getMoney() {
        return money;
    }

    public String getLimit() {
        return limit;
    }

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
