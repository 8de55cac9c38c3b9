package vn.garraren.taxi.thinhhung.networking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Result of a promotion code check, with the same keys as PromoResponse. It is also passed
 * between screens as Gson JSON.
 */
public class TicketInfo {

    @SerializedName("NameEvent")
    @Expose
    private String nameEvent;
    @SerializedName("IsSubPercent")
    @Expose
    private Boolean isSubPercent;
    @SerializedName("Money")
    @Expose
    private Integer money;
    @SerializedName("LimitCount")
    @Expose
    private Integer limitCount;
    @SerializedName("UseCount")
    @Expose
    private Integer useCount;
    @SerializedName("Code")
    @Expose
    private String code;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("Accept")
    @Expose
    private Boolean accept;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("Condition")
    @Expose
    private List<Condition> condition;

    public TicketInfo() {
    }

    /**
     * Copies every field of a promotion from the list. convert must be non-null.
     */
    public TicketInfo(PromoResponse convert) {
        this.nameEvent = convert.getNameEvent();
        this.isSubPercent = convert.getIsSubPercent();
        this.money = convert.getMoney();
        this.limitCount = convert.getLimitCount();
        this.useCount = convert.getUseCount();
        this.code = convert.getCode();
        this.description = convert.getDescription();
        this.accept = convert.getAccept();
        this.condition = convert.getCondition();
        this.status = convert.getStatus();
        this.message = convert.getMessage();
    }

    public String getNameEvent() {
        return nameEvent;
    }

    public Boolean isIsSubPercent() {
        return isSubPercent;
    }

    public Integer getMoney() {
        return money;
    }

    public Integer getLimitCount() {
        return limitCount;
    }

    public Integer getUseCount() {
        return useCount;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public Boolean isAccept() {
        return accept;
    }

    public List<Condition> getCondition() {
        return condition;
    }

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The discount this promotion gives on a fare of price for a car of carType with seat seats.
     * Without conditions it is Money (a percentage when IsSubPercent). Otherwise the condition
     * with the highest min that the fare reaches, among those for this car type and seats (an
     * empty model or seats applies to every car), gives value, and max caps the discount amount.
     * error is null when the promotion applies.
     */
    public PromotionItemData getPromotionMoney(int price, String carType, int seat) {
        PromotionItemData data = new PromotionItemData();
        boolean percent = isSubPercent != null && isSubPercent;
        data.setIsPercent(percent);
        data.setDiscount(0);
        if (condition == null || condition.isEmpty()) {
            data.setDiscount(money == null ? 0 : money);
            return data;
        }
        Condition tier = null;
        for (Condition c : condition) {
            boolean forCar = (c.getModel() == null || c.getModel().isEmpty() || c.getModel().equalsIgnoreCase(carType))
                    && (c.getSeats() == null || c.getSeats() == 0 || c.getSeats() == seat);
            int min = c.getMin() == null ? 0 : c.getMin();
            if (forCar && price >= min && (tier == null || min > (tier.getMin() == null ? 0 : tier.getMin()))) {
                tier = c;
            }
        }
        if (tier == null || tier.getValue() == null) {
            data.setError("Chuyến đi chưa đủ điều kiện khuyến mãi");
            return data;
        }
        int amount = percent ? (int) Math.round(price * tier.getValue() / 100.0) : tier.getValue();
        if (tier.getMax() != null && tier.getMax() > 0 && amount > tier.getMax()) {
            data.setIsPercent(false);
            data.setDiscount(tier.getMax());
        } else {
            data.setDiscount(tier.getValue());
        }
        return data;
    }
}
