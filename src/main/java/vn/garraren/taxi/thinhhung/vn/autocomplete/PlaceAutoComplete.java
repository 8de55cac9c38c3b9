package vn.garraren.taxi.thinhhung.vn.autocomplete;

import com.google.gson.annotations.SerializedName;

/**
 * One suggestion: its text (Places autocomplete "description", or a VietBanDo suggestion).
 */
public class PlaceAutoComplete {

    @SerializedName("description")
    private String placeDesc;

    public String getPlaceDesc() {
        return placeDesc;
    }

    public void setPlaceDesc(String placeDesc) {
        this.placeDesc = placeDesc;
    }
}
