/*
 * Carries map-service settings that Gson parses from service_type, key_google and key_vietbando,
 * starting from the defaults set in its constructor.
 */
package vn.garraren.taxi.thinhhung.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import vn.garraren.taxi.thinhhung.config.Config;

public class MapService {
    /**
     * Boxed Integer, so setServiceType(null) can still clear the constructor's 0.
     */
    @SerializedName("service_type")
    @Expose
    private Integer serviceType;
    @SerializedName("key_google")
    @Expose
    private String keyGoogle;
    @SerializedName("key_vietbando")
    @Expose
    private String keyVietbando;

    /**
     * @return The serviceType
     */
    public Integer getServiceType() {
        return serviceType;
    }

    /**
     * @param serviceType The service_type
     */
    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }


    /**
     * Gson uses this no-argument constructor when deserializing, so any of the three keys absent
     * from the JSON keep these values instead of becoming null; serviceType starts at 0 and
     * keyGoogle comes from Config.API_KEY_PLACES.
     */
    public MapService() {
        this.keyGoogle = Config.API_KEY_PLACES;
        serviceType = 0;
        keyVietbando = "";
    }

    /**
     * @return The keyGoogle
     */
    public String getKeyGoogle() {
        return keyGoogle;
    }

    /**
     * @param keyGoogle The key_google
     */
    public void setKeyGoogle(String keyGoogle) {
        this.keyGoogle = keyGoogle;
    }

    /**
     * @return The keyVietbando
     */
    public String getKeyVietbando() {
        return keyVietbando;
    }

    /**
     * @param keyVietbando The key_vietbando
     */
    public void setKeyVietbando(String keyVietbando) {
        this.keyVietbando = keyVietbando;
    }
}
