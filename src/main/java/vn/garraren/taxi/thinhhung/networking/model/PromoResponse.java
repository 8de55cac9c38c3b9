package vn.garraren.taxi.thinhhung.networking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * Gson model of a promotion, which can also be built from a TicketInfo. Boxed types let missing
 * JSON keys stay null instead of 0 or false.
 */
public class PromoResponse {
    private static transient boolean[] $jacocoData;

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
    private boolean isSelected;
    @SerializedName("Condition")
    @Expose
    private List<Condition> condition;

    /**
     * convert must be non-null, or the first getter call throws NullPointerException. isSelected
     * always starts false here.
     */
    public PromoResponse(TicketInfo convert) {
        boolean[] probes = $jacocoInit();
        // condition is cleared first and then overwritten below, so it ends as whatever
        // getCondition returns.
        this.condition = null;
        probes[24] = true;
        this.nameEvent = convert.getNameEvent();
        probes[25] = true;
        this.isSubPercent = convert.isIsSubPercent();
        probes[26] = true;
        this.money = convert.getMoney();
        probes[27] = true;
        this.limitCount = convert.getLimitCount();
        probes[28] = true;
        this.useCount = convert.getUseCount();
        probes[29] = true;
        this.code = convert.getCode();
        probes[30] = true;
        this.description = convert.getDescription();
        probes[31] = true;
        this.accept = convert.isAccept();
        probes[32] = true;
        this.condition = convert.getCondition();
        probes[33] = true;
        this.status = convert.getStatus();
        probes[34] = true;
        this.message = convert.getMessage();
        this.isSelected = false;
        probes[35] = true;
    }

    public String getNameEvent() {
        boolean[] probes = $jacocoInit();
        String nameEvent = this.nameEvent;
        probes[0] = true;
        return nameEvent;
    }

    public void setNameEvent(String nameEvent) {
        boolean[] probes = $jacocoInit();
        this.nameEvent = nameEvent;
        probes[1] = true;
    }

    public Boolean getIsSubPercent() {
        boolean[] probes = $jacocoInit();
        Boolean isSubPercent = this.isSubPercent;
        probes[2] = true;
        return isSubPercent;
    }

    public void setIsSubPercent(Boolean isSubPercent) {
        boolean[] probes = $jacocoInit();
        this.isSubPercent = isSubPercent;
        probes[3] = true;
    }

    public Integer getMoney() {
        boolean[] probes = $jacocoInit();
        Integer money = this.money;
        probes[4] = true;
        return money;
    }

    public void setMoney(Integer money) {
        boolean[] probes = $jacocoInit();
        this.money = money;
        probes[5] = true;
    }

    public Integer getLimitCount() {
        boolean[] probes = $jacocoInit();
        Integer limitCount = this.limitCount;
        probes[6] = true;
        return limitCount;
    }

    public void setLimitCount(Integer limitCount) {
        boolean[] probes = $jacocoInit();
        this.limitCount = limitCount;
        probes[7] = true;
    }

    public Integer getUseCount() {
        boolean[] probes = $jacocoInit();
        Integer useCount = this.useCount;
        probes[8] = true;
        return useCount;
    }

    public void setUseCount(Integer useCount) {
        boolean[] probes = $jacocoInit();
        this.useCount = useCount;
        probes[9] = true;
    }

    public String getCode() {
        boolean[] probes = $jacocoInit();
        String code = this.code;
        probes[10] = true;
        return code;
    }

    public void setCode(String code) {
        boolean[] probes = $jacocoInit();
        this.code = code;
        probes[11] = true;
    }

    public String getDescription() {
        boolean[] probes = $jacocoInit();
        String description = this.description;
        probes[12] = true;
        return description;
    }

    public void setDescription(String description) {
        boolean[] probes = $jacocoInit();
        this.description = description;
        probes[13] = true;
    }

    public Boolean getAccept() {
        boolean[] probes = $jacocoInit();
        Boolean accept = this.accept;
        probes[14] = true;
        return accept;
    }

    public void setAccept(Boolean accept) {
        boolean[] probes = $jacocoInit();
        this.accept = accept;
        probes[15] = true;
    }

    public List<Condition> getCondition() {
        boolean[] probes = $jacocoInit();
        List<Condition> condition = this.condition;
        probes[16] = true;
        return condition;
    }

    public void setCondition(List<Condition> condition) {
        boolean[] probes = $jacocoInit();
        this.condition = condition;
        probes[17] = true;
    }

    public Integer getStatus() {
        boolean[] probes = $jacocoInit();
        Integer status = this.status;
        probes[18] = true;
        return status;
    }

    public void setStatus(Integer status) {
        boolean[] probes = $jacocoInit();
        this.status = status;
        probes[19] = true;
    }

    public String getMessage() {
        boolean[] probes = $jacocoInit();
        String message = this.message;
        probes[20] = true;
        return message;
    }

    public void setMessage(String message) {
        boolean[] probes = $jacocoInit();
        this.message = message;
        probes[21] = true;
    }

    public boolean isSelected() {
        boolean[] probes = $jacocoInit();
        boolean selected = this.isSelected;
        probes[22] = true;
        return selected;
    }

    public void setSelected(boolean selected) {
        boolean[] probes = $jacocoInit();
        this.isSelected = selected;
        probes[23] = true;
    }

    /**
     * Returns the first selected item in list order, or null when none is selected or the list is
     * empty. Later selected items are ignored. The list itself must be non-null.
     */
    public static PromoResponse getSelectedItem(List<PromoResponse> list) {
        boolean[] probes = $jacocoInit();
        probes[36] = true;
        for (PromoResponse response : list) {
            if (response.isSelected) {
                probes[37] = true;
                return response;
            }
            probes[38] = true;
        }
        probes[39] = true;
        return null;
    }

    public boolean isAuto() {
        boolean[] probes = $jacocoInit();
        // Compares code against a fixed literal, ignoring case. code must be non-null here, or
        // this throws NullPointerException.
        boolean equalsIgnoreCase = this.code.equalsIgnoreCase("KHUY\u1ebeN M\u00c3I T\u1ef0 \u0110\u1ed8NG");
        probes[40] = true;
        return equalsIgnoreCase;
    }

    public int remainUse() {
        boolean[] probes = $jacocoInit();
        // Both counts must be non-null, because unboxing null throws NullPointerException. For
        // example, a limit of 5 with 2 used gives 3. The result goes negative when useCount
        // exceeds limitCount.
        int intValue = this.limitCount.intValue() - this.useCount.intValue();
        probes[41] = true;
        return intValue;
    }

    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes == null) {
            // Forty-two probes cover indices 0 to 41: accessors use 0 to 23, the constructor 24 to
            // 35, and the helpers 36 to 41.
            probes = Offline.getProbes(-6812207671208950825L, "vn/garraren/taxi/thinhhung/networking/model/PromoResponse", 42);
            $jacocoData = probes;
        }
        return probes;
    }
}
