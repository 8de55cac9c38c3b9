/*
 * Gson maps a JSON object onto these fields by the key names in each SerializedName annotation, so
 * capitalised JSON keys fill lower-case fields; every value is kept as a String, so numeric text
 * must be parsed by callers.
 */
package vn.garraren.taxi.thinhhung.models;

import com.google.gson.annotations.SerializedName;

public class ThongTinGiaoDichOnline {
    /**
     * Matching uses the annotation string, not the field name: renaming a field leaves parsing
     * unchanged, while editing the string stops that key from being read.
     */
    @SerializedName("Code")
    private String code;
    @SerializedName("Id")
    private String id;
    @SerializedName("IdCuoc")
    private String idCuoc;
    @SerializedName("Km")
    private String km;
    @SerializedName("Tien")
    private String tien;
    @SerializedName("Type")
    private String type;

    public ThongTinGiaoDichOnline() {
    }

    public String getIdCuoc() {
        return this.idCuoc;
    }

    public void setIdCuoc(String idCuoc) {
        this.idCuoc = idCuoc;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKm() {
        return this.km;
    }

    public void setKm(String km) {
        this.km = km;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTien() {
        return this.tien;
    }

    public void setTien(String tien) {
        this.tien = tien;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
