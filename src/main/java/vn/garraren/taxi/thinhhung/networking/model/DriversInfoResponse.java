/*
 * Gson fills status, message and data from the JSON keys of the same names, and the getters only
 * read them back. Missing keys leave status at 0 and message and data null.
 */
package vn.garraren.taxi.thinhhung.networking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The cars and drivers assigned to a booking. Status 1 means success.
 */
public class DriversInfoResponse {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<CarModelResponse> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CarModelResponse> getData() {
        return data;
    }
}
