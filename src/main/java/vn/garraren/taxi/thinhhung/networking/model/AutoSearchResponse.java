/*
 * Receives an auto-search reply from JSON. It holds a list of strings with paging data
 * (HasMoreItem, TotalCount), a success flag, a response time string and an untyped Error, each
 * mapped by @SerializedName from a capitalized key. The accessors only read and write these
 * fields.
 */
package vn.garraren.taxi.thinhhung.networking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AutoSearchResponse {
    @SerializedName("Error")
    @Expose
    private Object error;

    @SerializedName("List")
    @Expose
    private List<String> list = null;

    @SerializedName("HasMoreItem")
    @Expose
    private boolean hasMoreItem;

    @SerializedName("IsSuccess")
    @Expose
    private boolean isSuccess;

    @SerializedName("ResponseTime")
    @Expose
    private String responseTime;

    @SerializedName("TotalCount")
    @Expose
    private int totalCount;

    public Object getError() {
        return this.error;
    }

    public void setError(Object Error) {
        this.error = Error;
    }

    public boolean isIsSuccess() {
        return this.isSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.isSuccess = IsSuccess;
    }

    public String getResponseTime() {
        return this.responseTime;
    }

    public void setResponseTime(String ResponseTime) {
        this.responseTime = ResponseTime;
    }

    public boolean isHasMoreItem() {
        return this.hasMoreItem;
    }

    public void setHasMoreItem(boolean HasMoreItem) {
        this.hasMoreItem = HasMoreItem;
    }

    public List<String> getList() {
        return this.list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.totalCount = TotalCount;
    }
}
