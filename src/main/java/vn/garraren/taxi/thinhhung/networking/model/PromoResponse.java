/*
 * Holds a promotion record that Gson fills from JSON or that is built from a TicketInfo. It
 * carries the discount amount, usage limit and count, eligibility conditions and a client-side
 * selection flag. getSelectedItem scans a list of these for the item the user picked, remainUse
 * reports how many uses are left, and isAuto tells whether the code equals one fixed label.
 */
package vn.garraren.taxi.thinhhung.networking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromoResponse {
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
    /**
     * This field has no Gson annotations. It is set on the client through setSelected and read by
     * isSelected and getSelectedItem.
     */
    private boolean isSelected;
    @SerializedName("Condition")
    @Expose
    private List<Condition> condition;

    /**
     * Takes each value from the TicketInfo getters and clears the selection flag, so a newly built
     * item is never preselected.
     */
    public PromoResponse(TicketInfo convert) {
        this.condition = null;
        this.nameEvent = convert.getNameEvent();
        this.isSubPercent = convert.isIsSubPercent();
        this.money = convert.getMoney();
        this.limitCount = convert.getLimitCount();
        this.useCount = convert.getUseCount();
        this.code = convert.getCode();
        this.description = convert.getDescription();
        this.accept = convert.isAccept();
        this.condition = convert.getCondition();
        this.status = convert.getStatus();
        this.message = convert.getMessage();
        this.isSelected = false;
    }

    public String getNameEvent() {
        return this.nameEvent;
    }

    public void setNameEvent(String nameEvent) {
        this.nameEvent = nameEvent;
    }

    public Boolean getIsSubPercent() {
        return this.isSubPercent;
    }

    public void setIsSubPercent(Boolean isSubPercent) {
        this.isSubPercent = isSubPercent;
    }

    public Integer getMoney() {
        return this.money;
    }

    public void setMoney(Integer money) {
        this.money = money;
    }

    public Integer getLimitCount() {
        return this.limitCount;
    }

    public void setLimitCount(Integer limitCount) {
        this.limitCount = limitCount;
    }

    public Integer getUseCount() {
        return this.useCount;
    }

    public void setUseCount(Integer useCount) {
        this.useCount = useCount;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getAccept() {
        return this.accept;
    }

    public void setAccept(Boolean accept) {
        this.accept = accept;
    }

    public List<Condition> getCondition() {
        return this.condition;
    }

    public void setCondition(List<Condition> condition) {
        this.condition = condition;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    /**
     * Returns the first item whose flag is set, or null when none is, so any later selected items
     * are ignored. A null list throws NullPointerException when the loop starts.
     */
    public static PromoResponse getSelectedItem(List<PromoResponse> list) {
        for (PromoResponse response : list) {
            if (response.isSelected) {
                return response;
            }
        }
        return null;
    }

    /**
     * Compares code against one fixed label, ignoring case. A null code throws
     * NullPointerException rather than returning false.
     */
    public boolean isAuto() {
        return this.code.equalsIgnoreCase("KHUY\u1ebeN M\u00c3I T\u1ef0 \u0110\u1ed8NG");
    }

    /**
     * Both boxed counters are unboxed, so a null limitCount or useCount throws
     * NullPointerException. For example, a limit of 5 with 2 uses gives 3, and a use count above
     * the limit gives a negative result.
     */
    public int remainUse() {
        return this.limitCount.intValue() - this.useCount.intValue();
    }
}
