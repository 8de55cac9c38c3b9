/*
 * Gson fills places from the "predictions" array; getPlaces returns that list as parsed, or null
 * when the key is absent.
 */
package vn.garraren.taxi.thinhhung.vn.autocomplete;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Places autocomplete reply: {"predictions":[{"description", ...}]}.
 */
public class PlacePredictions {

    @SerializedName("predictions")
    private List<PlaceAutoComplete> places;

    public List<PlaceAutoComplete> getPlaces() {
        return places;
    }
}
