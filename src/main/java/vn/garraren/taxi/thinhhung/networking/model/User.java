/*
 * Gson fills phone, name and email from JSON keys of the same names. With no setters or
 * constructor, other code only reads them, and a missing key leaves its getter returning null.
 */
package vn.garraren.taxi.thinhhung.networking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The account returned in the login reply.
 */
public class User {

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("email")
    @Expose
    private String email;

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
