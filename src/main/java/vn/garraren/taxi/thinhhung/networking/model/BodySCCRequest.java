/*
 * Holds a Code string and three Integer ids, each mapped by @SerializedName to a capitalized JSON
 * key and set and read through plain accessors.
 */
package vn.garraren.taxi.thinhhung.networking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BodySCCRequest {
    @SerializedName("Code")
    @Expose
    private String code;

    /**
     * Boxed Integer, so an id left unset is null rather than 0; Gson by default leaves null fields
     * out of the JSON it writes.
     */
    @SerializedName("IdCode")
    @Expose
    private Integer idCode;

    @SerializedName("IdSellOff")
    @Expose
    private Integer idSellOff;

    @SerializedName("Id")
    @Expose
    private Integer id;

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getIdCode() {
        return this.idCode;
    }

    public void setIdCode(Integer idCode) {
        this.idCode = idCode;
    }

    public Integer getIdSellOff() {
        return this.idSellOff;
    }

    public void setIdSellOff(Integer idSellOff) {
        this.idSellOff = idSellOff;
    }

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
