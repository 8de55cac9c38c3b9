/*
 * Maps a booking-detail JSON reply onto typed fields through Gson, with each @SerializedName
 * giving the exact key, including capitalized keys and the "$id" key. The DiemDi and DiemDen keys
 * each hold an object that is parsed into the nested class of the same name; both classes have
 * lat, lng and addr. PhuPhi and history arrive as lists of model objects. Numbers use boxed types,
 * so a key missing from the reply leaves null rather than zero, and callers must null-check before
 * unboxing.
 */
package vn.garraren.taxi.thinhhung.networking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.garraren.taxi.thinhhung.models.HistoryModel;
import vn.garraren.taxi.thinhhung.models.PhuPhi;

public class BookDetailResponse {

@SerializedName("KmDuKiem")
@Expose
private Integer kmDuKiem;
@SerializedName("DiemDi")
@Expose
private DiemDi diemDi;
@SerializedName("DiemDen")
@Expose
private DiemDen diemDen;
@SerializedName("ThoiGianDatCuoc")
@Expose
private String thoiGianDatCuoc;
@SerializedName("TienDuKien")
@Expose
private Integer tienDuKien;
@SerializedName("status")
@Expose
private Integer status;
/**
 * Declared as Object, so Gson fills it with whatever shape arrives: a String, a Double for any
 * number, a map for an object, a list for an array, or null. Callers must check the type before
 * casting.
 */
@SerializedName("message")
@Expose
private Object message;
@SerializedName("PhuPhi")
@Expose
private List<PhuPhi> phuPhi;
/**
 * The JSON key is literally "$id"; Java identifiers may contain $, so the field can keep the same
 * spelling.
 */
@SerializedName("$id")
@Expose
private String $id;
@SerializedName("taxirequest")
@Expose
private Integer taxirequest;
/**
 * The explicit null matches the default, so a reply without this key leaves the list null and
 * callers must check before iterating.
 */
@SerializedName("taxiaccept")
@Expose
private List<String> taxiaccept = null;
@SerializedName("history")
@Expose
private List<HistoryModel> history;

/**
* No args constructor for use in serialization
* 
*/
public BookDetailResponse() {
}

public String get$id() {
return $id;
}

public void set$id(String $id) {
this.$id = $id;
}

public Integer getTaxirequest() {
return taxirequest;
}

public void setTaxirequest(Integer taxirequest) {
this.taxirequest = taxirequest;
}

public List<String> getTaxiaccept() {
return taxiaccept;
}

public void setTaxiaccept(List<String> taxiaccept) {
this.taxiaccept = taxiaccept;
}

public Integer getTienDuKien() {
return tienDuKien;
}

public void setTienDuKien(Integer tienDuKien) {
this.tienDuKien = tienDuKien;
}

public Integer getKmDuKiem() {
return kmDuKiem;
}

public void setKmDuKiem(Integer kmDuKiem) {
this.kmDuKiem = kmDuKiem;
}

public DiemDi getDiemDi() {
return diemDi;
}

public void setDiemDi(DiemDi diemDi) {
this.diemDi = diemDi;
}

public DiemDen getDiemDen() {
return diemDen;
}

public void setDiemDen(DiemDen diemDen) {
this.diemDen = diemDen;
}

public String getThoiGianDatCuoc() {
return thoiGianDatCuoc;
}

public void setThoiGianDatCuoc(String thoiGianDatCuoc) {
this.thoiGianDatCuoc = thoiGianDatCuoc;
}

public Integer getStatus() {
return status;
}

public void setStatus(Integer status) {
this.status = status;
}

public Object getMessage() {
return message;
}

public void setMessage(Object message) {
this.message = message;
}

public List<PhuPhi> getPhuPhi() {
return phuPhi;
}

public void setPhuPhi(List<PhuPhi> phuPhi) {
this.phuPhi = phuPhi;
}
public List<HistoryModel> getHistory() {
return history;
}

public void setHistory(List<HistoryModel> history) {
this.history = history;
}
    
/**
 * Non-static inner class, so each instance belongs to an enclosing BookDetailResponse. Because lat
 * and lng are Float, a step near 106 degrees is about 0.0000076, and the sixth decimal of such a
 * coordinate is not kept exactly.
 */
public class DiemDi {

@SerializedName("lat")
@Expose
private Float lat;
@SerializedName("lng")
@Expose
private Float lng;
@SerializedName("addr")
@Expose
private String addr;

/**
* No args constructor for use in serialization
* 
*/
public DiemDi() {
}

public Float getLat() {
return lat;
}

public void setLat(Float lat) {
this.lat = lat;
}

public Float getLng() {
return lng;
}

public void setLng(Float lng) {
this.lng = lng;
}

public String getAddr() {
return addr;
}

public void setAddr(String addr) {
this.addr = addr;
}

}

/**
 * Has the same keys and types as DiemDi but is a separate class, so any change to one layout has
 * to be repeated in the other.
 */
public class DiemDen {
@SerializedName("lat")
@Expose
private Float lat;
@SerializedName("lng")
@Expose
private Float lng;
@SerializedName("addr")
@Expose
private String addr;

/**
 * No args constructor for use in serialization
 *
 */
public DiemDen() {
}

public Float getLat() {
    return lat;
}

public void setLat(Float lat) {
    this.lat = lat;
}

public Float getLng() {
    return lng;
}

public void setLng(Float lng) {
    this.lng = lng;
}

public String getAddr() {
    return addr;
}

public void setAddr(String addr) {
    this.addr = addr;
}

}

}
