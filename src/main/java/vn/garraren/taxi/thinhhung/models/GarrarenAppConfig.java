/*
 * Loads app settings by reading one JSON string from SharedPrefs and parsing it with Gson into map
 * service and vote settings. Each getInstance call re-reads and re-parses, so it returns a new
 * object every time rather than a shared one.
 */
package vn.garraren.taxi.thinhhung.models;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import vn.garraren.taxi.thinhhung.utils.SharedPrefs;

/**
 * Holds app settings stored as one JSON string in SharedPrefs under GARRAREN_APP_CONFIG_KEY.
 */
public class GarrarenAppConfig {
    public static final String GARRAREN_APP_CONFIG_KEY = "garraren_app_config_key";
    @SerializedName("map_service")
    @Expose
    private MapService mapService;
    @SerializedName("voteConfig")
    @Expose
    private VoteConfig voteConfig;

    public MapService getMapService() {
        return this.mapService;
    }

    public void setMapService(MapService mapService) {
        this.mapService = mapService;
    }

    public VoteConfig getVoteConfig() {
        return this.voteConfig;
    }

    public void setVoteConfig(VoteConfig voteConfig) {
        this.voteConfig = voteConfig;
    }

    /**
     * Changing the returned object does not update SharedPrefs; the next call parses the stored
     * JSON again.
     */
    public static synchronized GarrarenAppConfig getInstance() {
        String configDataJson = SharedPrefs.getInstance().get(GARRAREN_APP_CONFIG_KEY, String.class);
        // An empty stored string means nothing was saved yet, so defaults from the constructor are
        // returned.
        if (!configDataJson.isEmpty()) {
            GarrarenAppConfig configData = new Gson().fromJson(configDataJson, GarrarenAppConfig.class);
            // Ensures callers get a non-null VoteConfig even when the stored JSON set it to null.
            if (configData.getVoteConfig() == null) {
                configData.setVoteConfig(new VoteConfig());
            }
            return configData;
        }
        return new GarrarenAppConfig();
    }

    /**
     * Gson calls this no-arg constructor, so keys absent from the JSON keep these default objects.
     */
    public GarrarenAppConfig() {
        this.mapService = new MapService();
        this.voteConfig = new VoteConfig();
    }
}
