/*
 * Carries one rating submission for a booking, serialized to JSON by Gson under the names in each
 * @SerializedName. The constructor sets only the four core values. The booking start and end, the
 * customer phone and the server link stay null until their setters are called.
 */
package vn.garraren.taxi.thinhhung.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoteRequest {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("rating")
    @Expose
    private Integer rating;

    @SerializedName("comment")
    @Expose
    private String comment;

    @SerializedName("bookid")
    @Expose
    private Integer bookid;
    @SerializedName("bookstart")
    @Expose
    private String bookstart;
    @SerializedName("bookend")
    @Expose
    private String bookend;
    @SerializedName("customerphone")
    @Expose
    private String customerphone;
    @SerializedName("serverlink")
    @Expose
    private String serverlink;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Integer getBookid() {
        return bookid;
    }

    public void setBookid(Integer bookid) {
        this.bookid = bookid;
    }

    public String getBookstart() {
        return bookstart;
    }

    public void setBookstart(String bookstart) {
        this.bookstart = bookstart;
    }

    public String getBookend() {
        return bookend;
    }

    public void setBookend(String bookend) {
        this.bookend = bookend;
    }

    public String getCustomerphone() {
        return customerphone;
    }

    public void setCustomerphone(String customerphone) {
        this.customerphone = customerphone;
    }

    public String getServerlink() {
        return serverlink;
    }

    public void setServerlink(String serverlink) {
        this.serverlink = serverlink;
    }

    public VoteRequest(String id,int bookid,int rating,String comment){
        this.id = id;
        this.bookid = bookid;
        this.rating = rating;
        this.comment = comment;
    }
}
