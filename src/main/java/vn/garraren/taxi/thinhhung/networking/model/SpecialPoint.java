package vn.garraren.taxi.thinhhung.networking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A point such as a garage, shown on its own page with its pictures and a find-direction button.
 */
public class SpecialPoint {

    @SerializedName("Name")
    @Expose
    private String name;

    @SerializedName("Address")
    @Expose
    private String address;

    @SerializedName("Lat")
    @Expose
    private double lat;

    @SerializedName("Lng")
    @Expose
    private double lng;

    /**
     * Image URLs for the picture slider. Stays null when "Images" is missing.
     */
    @SerializedName("Images")
    @Expose
    private List<String> images;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public List<String> getImages() {
        return images;
    }
}
