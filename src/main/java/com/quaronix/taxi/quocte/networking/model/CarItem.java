/*
 * Describes one car category. The annotated fields, Id through Description, are mapped by Gson to
 * the JSON keys named in @SerializedName. The remaining fields are client-side state set after
 * parsing: prices, time, display strings, icon and marker bitmaps, and a flag for icon loading.
 * Items sort by NumberOrder through compareTo. getCarItemByModelSeat picks the first item in a
 * list whose CarType and seat count match a model string and a seat number.
 */
package com.quaronix.taxi.quocte.networking.model;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CarItem implements Comparable<CarItem> {

    @SerializedName("Id")
    @Expose
    private int Id;

    @SerializedName("Name")
    @Expose
    private String Name;

    /**
     * Boxed Integer, so it is null when the parsed JSON has no NumberOrder value; compareTo needs
     * it non-null on both items.
     */
    @SerializedName("NumberOrder")
    @Expose
    private Integer NumberOrder;

    @SerializedName("CarType")
    @Expose
    private String CarType;

    @SerializedName("CarTypeName")
    @Expose
    private String CarTypeName;

    @SerializedName("CountSeat")
    @Expose
    private int CountSeat;

    @SerializedName("IsKhongMao")
    @Expose
    private boolean IsKhongMao;

    @SerializedName("LoaiTru")
    @Expose
    private String LoaiTru;

    @SerializedName("Description")
    @Expose
    private String Description;

    /**
     * These fields have no Gson annotations and are set by app code after the category list is
     * loaded.
     */
    private String urlIcon;
    private String strPrice;
    private String strTime;
    private double price;
    private double time;
    private double minPrice;
    private double maxPrice;
    private Bitmap carIcon;

    /**
     * Starts false and changes only through setIconLoaderFinished.
     */
    private boolean isIconLoaderFinished;
    private Bitmap carMarker;
    private Bitmap carMarkerOnTrip;
    private String linkFare;

    public Bitmap getCarMarkerOnTrip(){
        return this.carMarkerOnTrip;
    }

    public void setCarMarkerOnTrip(Bitmap carMarkerOnTrip) {
        this.carMarkerOnTrip = carMarkerOnTrip;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public Integer getNumberOrder() {
        return NumberOrder;
    }

    public void setNumberOrder(Integer numberOrder) {
        NumberOrder = numberOrder;
    }

    public String getCarType() {
        return CarType;
    }

    public void setCarType(String carType) {
        CarType = carType;
    }

    public String getCarTypeName() {
        return CarTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        CarTypeName = carTypeName;
    }

    public int getCountSeat() {
        return CountSeat;
    }

    public void setCountSeat(int countSeat) {
        CountSeat = countSeat;
    }

    public boolean isKhongMao() {
        return IsKhongMao;
    }

    public void setKhongMao(boolean khongMao) {
        IsKhongMao = khongMao;
    }

    public String getLoaiTru() {
        return LoaiTru;
    }

    public void setLoaiTru(String loaiTru) {
        LoaiTru = loaiTru;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getUrlIcon() {
        return urlIcon;
    }

    public void setUrlIcon(String urlIcon) {
        this.urlIcon = urlIcon;
    }

    public Bitmap getCarIcon() {
        return carIcon;
    }

    public void setCarIcon(Bitmap carIcon) {
        this.carIcon = carIcon;
    }

    public boolean isIconLoaderFinished() {
        return isIconLoaderFinished;
    }

    public void setIconLoaderFinished(boolean iconLoaderFinished) {
        isIconLoaderFinished = iconLoaderFinished;
    }

    public Bitmap getCarMarker() {
        return this.carMarker;
    }

    public void setCarMarker(Bitmap carMarker) {
        this.carMarker = carMarker;
    }

    public String getStrPrice() {
        return strPrice;
    }

    public void setStrPrice(String strPrice) {
        this.strPrice = strPrice;
    }

    public String getStrTime() {
        return strTime;
    }

    public void setStrTime(String strTime) {
        this.strTime = strTime;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getTime() {
        return time;
    }

    public void setTime(double time) {
        this.time = time;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getLinkFare() {
        return this.linkFare;
    }

    public void setLinkFare(String link) {
        this.linkFare = link;
    }

    @Override
    public int compareTo(@NonNull CarItem carItem) {
        // Sorts ascending by NumberOrder: items with NumberOrder 3 and 1 sort as 1 then 3. A null
        // NumberOrder on either item throws NullPointerException.
        return this.getNumberOrder().compareTo(carItem.getNumberOrder());
    }

    /**
     * Returns the first matching item in list order, or null if none matches. Both the model and
     * the list must be non-null.
     */
    public static CarItem getCarItemByModelSeat(List<CarItem> listAllCar, String model, int seat) {
        String check = model;
        // For example, "SEDAN_4" splits into two parts, so only "SEDAN" is compared. "SEDAN"
        // splits into one part and is compared whole. "SEDAN_" also gives one part, because split
        // drops trailing empty strings, so check stays "SEDAN_".
        String[] subs = model.split("_");

        // a model like "TYPE_suffix" is matched by its leading type only
        if (subs.length >= 2) {
            check = subs[0];
        }

        for (CarItem carItem : listAllCar) {
            // The type comparison ignores case, but the seat count must match exactly. An item
            // with a null CarType throws here.
            if (carItem.getCarType().equalsIgnoreCase(check)
                    && carItem.getCountSeat() == seat)
                return carItem;

        }

        return null;
    }

}
