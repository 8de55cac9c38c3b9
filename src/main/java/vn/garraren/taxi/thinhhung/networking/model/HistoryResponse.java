package vn.garraren.taxi.thinhhung.networking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.garraren.taxi.thinhhung.models.HistoryDataModel;

/**
 * Trip history reply. Callers read data only when status is 1, and then expect it non-null.
 */
public class HistoryResponse {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("data")
    @Expose
    private List<HistoryDataModel> data;

    public int getStatus() {
        return status;
    }

    public List<HistoryDataModel> getData() {
        return data;
    }
}
