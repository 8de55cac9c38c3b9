/*
 * Gson maps the reply into a success flag and a list of Item, each holding a latitude, a longitude
 * and an address. The class only reads its fields back and does no conversion.
 */
package vn.garraren.taxi.thinhhung.networking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * VietBanDo GeoCoding reply: the points found for an address text.
 */
public class LatLngVBDRes {

    /**
     * A missing "IsSuccess" key reads as false.
     */
    @SerializedName("IsSuccess")
    @Expose
    private boolean isSuccess;

    /**
     * Stays null when "List" is missing.
     */
    @SerializedName("List")
    @Expose
    private List<Item> list;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public List<Item> getList() {
        return list;
    }

    /**
     * Static, so Gson can create items without an outer instance. A missing Latitude or Longitude
     * reads as 0.0.
     */
    public static class Item {

        @SerializedName("Latitude")
        @Expose
        private double latitude;

        @SerializedName("Longitude")
        @Expose
        private double longitude;

        @SerializedName("Address")
        @Expose
        private String address;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getAddress() {
            return address;
        }
    }
}
