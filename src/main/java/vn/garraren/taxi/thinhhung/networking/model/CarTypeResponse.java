/*
 * Wraps a server reply that carries a list of car items under "Datas", together with a numeric
 * status and a message. Gson fills all three fields through their @SerializedName keys.
 */
package vn.garraren.taxi.thinhhung.networking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CarTypeResponse {
    @Expose
    @SerializedName("Datas")
    List<CarItem> datas;
    @Expose
    @SerializedName("Status")
    int status;
    @Expose
    @SerializedName("Message")
    String message;

    public List<CarItem> getDatas() {
        return datas;
    }

    public void setDatas(List<CarItem> datas) {
        this.datas = datas;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
