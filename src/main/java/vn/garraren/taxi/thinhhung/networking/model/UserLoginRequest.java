/*
 * Gson writes the four fields under the keys phone, password, notifyKey and deviceType. The
 * constructor sets them all at once and nothing reads them back, so an instance only serves as a
 * request body.
 */
package vn.garraren.taxi.thinhhung.networking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Login body. Gson leaves out null fields, so a null notifyKey is not sent.
 */
public class UserLoginRequest {

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("notifyKey")
    @Expose
    private String notifyKey;

    @SerializedName("deviceType")
    @Expose
    private String deviceType;

    /**
     * Arguments go in the order phone, password, notifyKey, deviceType, all plain strings, so
     * swapping two of them still compiles but sends values under the wrong keys.
     */
    public UserLoginRequest(String phone, String password, String notifyKey, String deviceType) {
        this.phone = phone;
        this.password = password;
        this.notifyKey = notifyKey;
        this.deviceType = deviceType;
    }
}
