/*
 * Gson writes phone, password, name and email under keys of the same names. The constructor is the
 * only way to set them, and there are no getters, so an instance is built once and sent as it is.
 */
package vn.garraren.taxi.thinhhung.networking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sign-up body.
 */
public class UserRegisterBodyRequest {

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("email")
    @Expose
    private String email;

    public UserRegisterBodyRequest(String phone, String password, String name, String email) {
        this.phone = phone;
        this.password = password;
        this.name = name;
        this.email = email;
    }
}
