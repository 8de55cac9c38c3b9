/*
 * Describes one selectable car class from the server, such as its type, seat count, display order,
 * exclusions and promotion, plus fields the app fills in later: bitmaps, price and time estimates.
 * Gson fills the annotated fields from JSON. Lists of these items are sorted by NumberOrder
 * through compareTo. The static helpers search such a list, either by a car type and seat count or
 * for the item whose type is blank and whose seat count is zero.
 */
package vn.garraren.taxi.thinhhung.networking.model;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CarItem implements Comparable<CarItem> {

    /**
     * The constructor and the lazy getter both create an empty instance, so getPromotionItemData
     * never returns null, even after setPromotionItemData(null).
     */
    @Expose
    @SerializedName("promotionItemData")
    private PromotionItemData promotionItemData;

    @Expose
    @SerializedName("Id")
    private int Id;
    @Expose
    @SerializedName("Name")
    private String Name;

    /**
     * Marked transient, so Gson neither reads nor writes it; the same holds for carIcon and
     * carMarker below.
     */
    private transient Bitmap carMarkerOnTrip;
    @Expose
    @SerializedName("NumberOrder")
    private Integer NumberOrder;
    @Expose
    @SerializedName("CarType")
    private String CarType;
    @Expose
    @SerializedName("CarTypeName")
    private String CarTypeName;
    @Expose
    @SerializedName("CountSeat")
    private int CountSeat;
    @Expose
    @SerializedName("IsKhongMao")
    private boolean IsKhongMao;
    @Expose
    @SerializedName("LoaiTru")
    private String LoaiTru;
    @Expose
    @SerializedName("Description")
    private String Description;

    public Bitmap getCarMarkerOnTrip() {
        return carMarkerOnTrip;
    }
    public void setCarMarkerOnTrip(Bitmap carMarkerOnTrip) {
        this.carMarkerOnTrip = carMarkerOnTrip;
    }

    public PromotionItemData getPromotionItemData() {
        if (promotionItemData == null) {
            promotionItemData = new PromotionItemData();
        }

        return promotionItemData;
    }

    public void setPromotionItemData(PromotionItemData promotionItemData) {
        this.promotionItemData = promotionItemData;
    }

    private String urlIcon;
    private transient Bitmap carIcon;
    private boolean isIconLoaderFinished;
    private transient Bitmap carMarker;
    private String strPrice;
    private String strTime;
    private double price;
    private double time;
    private double minPrice;
    private double maxPrice;
    private String linkFare;

    public CarItem() {
        promotionItemData = new PromotionItemData();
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

    public void setNumberOrder(Integer orderNum) {
        this.NumberOrder = orderNum;
    }

    public String getCarType() {
        return CarType;
    }

    public void setCarType(String carType) {
        this.CarType = carType;
    }

    public String getCarTypeName() {
        return CarTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.CarTypeName = carTypeName;
    }

    public int getCountSeat() {
        return CountSeat;
    }

    public void setCountSeat(int countSeat) {
        this.CountSeat = countSeat;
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
        return carMarker;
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
        return linkFare;
    }

    public void setLinkFare(String linkFare) {
        this.linkFare = linkFare;
    }

    /**
     * Orders items by ascending NumberOrder. Both items must have a non-null NumberOrder, because
     * a null on either side throws NullPointerException, either from the call or from
     * Integer.compareTo.
     */
    @Override
    public int compareTo(@NonNull CarItem carItem) {
        return getNumberOrder().compareTo(carItem.getNumberOrder());
    }

    /**
     * Returns the first item whose CarType equals the model part of ExCarInfo, ignoring case, and
     * whose CountSeat equals seat. It returns null if none match. The seat count comes only from
     * the seat argument, never from the string. Every item's CarType must be non-null, or
     * equalsIgnoreCase throws.
     */
    public static CarItem getCarItemByModelSeat(List<CarItem> listCar, String ExCarInfo, int seat) {
        // ExCarInfo example: Carmodel_Carseat
        String carModel = ExCarInfo;
        // With "Vios_4" the split gives ["Vios", "4"], so the model is "Vios". With no underscore
        // there is one part, and the whole string stays as the model.
        String[] subString = ExCarInfo.split("_");
        if (subString.length >= 2) {
            carModel = subString[0];
        }

        // The list order decides ties, so the first match wins.
        for (CarItem carItem : listCar) {
            if (!carItem.getCarType().equalsIgnoreCase(carModel)) {
                continue;
            }

            if (carItem.getCountSeat() == seat) {
                return carItem;
            }
        }

        return null;
    }

    /**
     * Returns the first item for which isBatKy is true, or null if there is none or the list is
     * empty.
     */
    public static CarItem getBatKyItem(List<CarItem> listCar) {
        for (CarItem carItem : listCar) {
            if (carItem.isBatKy()) {
                return carItem;
            }
        }

        return null;
    }

    /**
     * Null or empty LoaiTru gives a new empty ArrayList. Otherwise the result is a fixed-size list
     * backed by the split array, so add and remove throw. Parts are not trimmed: "a, b" gives "a"
     * and " b". split drops trailing empty parts, so "a,," gives just "a".
     */
    public List<String> getListLoaiTru() {
        if (LoaiTru == null || LoaiTru.isEmpty()) {
            return new ArrayList<>();
        }

        return Arrays.asList(LoaiTru.split(","));
    }

    /**
     * True only when CarType is null or empty and CountSeat is 0 as well. An item with a blank
     * type but 3 seats is false.
     */
    public boolean isBatKy() {
        return (CarType == null || CarType.isEmpty()) && CountSeat == 0;
    }

}
