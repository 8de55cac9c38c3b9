/*
 * App-wide map-service and voting settings, serialized by Gson under the JSON keys map_service and
 * voteConfig. getInstance parses the stored SharedPrefs string again on every call, so a later
 * call does not see edits made to an object returned earlier.
 */
package com.quaronix.taxi.quocte.models;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import vn.garraren.taxi.thinhhung.utils.SharedPrefs;

public class GarrarenAppConfig {

    public static final String GARRAREN_APP_CONFIG_KEY = "garraren_app_config_key";

    @SerializedName("map_service")
    @Expose
    private MapService mapService;
    @SerializedName("voteConfig")
    @Expose
    private VoteConfig voteConfig;

    /**
     * Both parts start as default objects, so a config created here never returns null from its
     * getters.
     */
    public GarrarenAppConfig() {
        mapService = new MapService();
        voteConfig = new VoteConfig();
    }

    public MapService getMapService() {
        return mapService;
    }

    public void setMapService(MapService mapService) {
        this.mapService = mapService;
    }

    public VoteConfig getVoteConfig() {
        return voteConfig;
    }

    public void setVoteConfig(VoteConfig voteConfig) {
        this.voteConfig = voteConfig;
    }


    /**
     * An empty stored string yields a default config. Otherwise the JSON is parsed, and a null
     * vote section is replaced with a fresh VoteConfig so callers can chain getVoteConfig()
     * without a null check.
     */
    public synchronized static GarrarenAppConfig getInstance() {
        String s = SharedPrefs.getInstance().get(GARRAREN_APP_CONFIG_KEY, String.class);
        if (!s.isEmpty()) {
            GarrarenAppConfig knownCar = new Gson().fromJson(s, GarrarenAppConfig.class);
            if(knownCar.getVoteConfig() == null)
                knownCar.setVoteConfig(new VoteConfig());
            return knownCar;
        }
        else
            return new GarrarenAppConfig();
    }

}
