/*
 * Gson model of the reply. The getters return status, message and the list of SpecialPoint as
 * parsed, with status 0 and message and data null when their keys are absent.
 */
package vn.garraren.taxi.thinhhung.networking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the special points search. Status 1 means success.
 */
public class SpecialPointInfoRes {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<SpecialPoint> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<SpecialPoint> getData() {
        return data;
    }
}
