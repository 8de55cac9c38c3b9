/*
 * A Gson-mapped response envelope that binds the JSON keys "Datas", "Status" and "Message" to
 * fields through @SerializedName. @Expose takes effect only when Gson excludes fields that lack
 * the annotation.
 */
package vn.garraren.taxi.thinhhung.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RespTuyenModel {
    /**
     * datas is null, not an empty list, when the key is absent.
     */
    @SerializedName("Datas")
    @Expose
    private List<DetailTuyenModel> datas;
    /**
     * status is a boxed Integer, so a missing key leaves it null, and unboxing it to int then
     * throws NullPointerException.
     */
    @SerializedName("Status")
    @Expose
    private Integer status;
    @SerializedName("Message")
    @Expose
    private String message;

    public List<DetailTuyenModel> getDatas() {
        return datas;
    }

    public void setDatas(List<DetailTuyenModel> datas) {
        this.datas = datas;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
