/*
 * Carries the map service choice and its keys as Gson-mapped fields, each with a getter and a
 * setter.
 */
package com.quaronix.taxi.quocte.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import vn.garraren.taxi.thinhhung.config.Config;

public class MapService {
    @SerializedName("service_type")
    @Expose
    private Integer serviceType = 0;

    @SerializedName("key_google")
    @Expose
    private String keyGoogle = Config.API_KEY_PLACES;

    @SerializedName("key_vietbando")
    @Expose
    private String keyVietbando = "";

    public Integer getServiceType() {
        return serviceType;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public String getKeyGoogle() {
        return keyGoogle;
    }

    public void setKeyGoogle(String keyGoogle) {
        this.keyGoogle = keyGoogle;
    }

    public String getKeyVietbando() {
        return keyVietbando;
    }

    public void setKeyVietbando(String keyVietbando) {
        this.keyVietbando = keyVietbando;
    }
}
