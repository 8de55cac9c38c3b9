package vn.garraren.taxi.thinhhung.networking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

public class AutoSearchResponse {
    private static transient boolean[] $jacocoData;

    /**
     * Declared as Object, so Gson fills it with whatever shape the JSON holds, such as a map for
     * an object. It stays null when "Error" is missing or null.
     */
    @SerializedName("Error")
    @Expose
    private Object error;

    /**
     * Stays null, not empty, when "List" is missing, so callers of getList must handle null.
     */
    @SerializedName("List")
    @Expose
    private List<String> list = null;

    @SerializedName("HasMoreItem")
    @Expose
    private boolean hasMoreItem;

    @SerializedName("IsSuccess")
    @Expose
    private boolean isSuccess;

    /**
     * Kept as the raw string and never parsed here.
     */
    @SerializedName("ResponseTime")
    @Expose
    private String responseTime;

    /**
     * A primitive, so it reads 0 when "TotalCount" is absent. It is independent of the size of
     * list.
     */
    @SerializedName("TotalCount")
    @Expose
    private int totalCount;

    public AutoSearchResponse() {
        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[0] = true;
    }

    public Object getError() {
        boolean[] $jacocoInit = $jacocoInit();
        Object error = this.error;
        $jacocoInit[1] = true;
        return error;
    }

    public void setError(Object Error) {
        boolean[] $jacocoInit = $jacocoInit();
        this.error = Error;
        $jacocoInit[2] = true;
    }

    public boolean isIsSuccess() {
        boolean[] $jacocoInit = $jacocoInit();
        boolean isSuccess = this.isSuccess;
        $jacocoInit[3] = true;
        return isSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        boolean[] $jacocoInit = $jacocoInit();
        this.isSuccess = IsSuccess;
        $jacocoInit[4] = true;
    }

    public String getResponseTime() {
        boolean[] $jacocoInit = $jacocoInit();
        String responseTime = this.responseTime;
        $jacocoInit[5] = true;
        return responseTime;
    }

    public void setResponseTime(String ResponseTime) {
        boolean[] $jacocoInit = $jacocoInit();
        this.responseTime = ResponseTime;
        $jacocoInit[6] = true;
    }

    public boolean isHasMoreItem() {
        boolean[] $jacocoInit = $jacocoInit();
        boolean hasMoreItem = this.hasMoreItem;
        $jacocoInit[7] = true;
        return hasMoreItem;
    }

    public void setHasMoreItem(boolean HasMoreItem) {
        boolean[] $jacocoInit = $jacocoInit();
        this.hasMoreItem = HasMoreItem;
        $jacocoInit[8] = true;
    }

    public List<String> getList() {
        boolean[] $jacocoInit = $jacocoInit();
        List<String> list = this.list;
        $jacocoInit[9] = true;
        return list;
    }

    public void setList(List<String> list) {
        boolean[] $jacocoInit = $jacocoInit();
        this.list = list;
        $jacocoInit[10] = true;
    }

    public int getTotalCount() {
        boolean[] $jacocoInit = $jacocoInit();
        int totalCount = this.totalCount;
        $jacocoInit[11] = true;
        return totalCount;
    }

    public void setTotalCount(int TotalCount) {
        boolean[] $jacocoInit = $jacocoInit();
        this.totalCount = TotalCount;
        $jacocoInit[12] = true;
    }

    /**
     * Indices 0 to 12 are used, so the count is 13. Any added probe index must stay below it.
     */
    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes != null) {
            return probes;
        }
        boolean[] $jacocoInit = Offline.getProbes(-6028064618953293068L, "vn/garraren/taxi/thinhhung/networking/model/AutoSearchResponse", 13);
        $jacocoData = $jacocoInit;
        return $jacocoInit;
    }
}
