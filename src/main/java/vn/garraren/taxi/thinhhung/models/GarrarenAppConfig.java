package vn.garraren.taxi.thinhhung.models;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

import vn.garraren.taxi.thinhhung.utils.SharedPrefs;

/**
 * Holds app settings stored as one JSON string in SharedPrefs under GARRAREN_APP_CONFIG_KEY.
 */
public class GarrarenAppConfig {
    private static transient boolean[] $jacocoData;
    public static final String GARRAREN_APP_CONFIG_KEY = "garraren_app_config_key";
    /**
     * The serialized names, not the field names, must match the keys in the stored JSON.
     */
    @SerializedName("map_service")
    @Expose
    private MapService mapService;
    @SerializedName("voteConfig")
    @Expose
    private VoteConfig voteConfig;

    public MapService getMapService() {
        boolean[] probes = $jacocoInit();
        MapService mapService = this.mapService;
        probes[0] = true;
        return mapService;
    }

    public void setMapService(MapService mapService) {
        boolean[] probes = $jacocoInit();
        this.mapService = mapService;
        probes[1] = true;
    }

    public VoteConfig getVoteConfig() {
        boolean[] probes = $jacocoInit();
        VoteConfig voteConfig = this.voteConfig;
        probes[2] = true;
        return voteConfig;
    }

    public void setVoteConfig(VoteConfig voteConfig) {
        boolean[] probes = $jacocoInit();
        this.voteConfig = voteConfig;
        probes[3] = true;
    }

    /**
     * This is not a cached singleton. Each call re-reads and re-parses the stored JSON and returns
     * a new object, so edits to the result are not saved. synchronized only serializes these
     * reads.
     */
    public static synchronized GarrarenAppConfig getInstance() {
        boolean[] probes = $jacocoInit();
        String configDataJson = SharedPrefs.getInstance().get(GARRAREN_APP_CONFIG_KEY, String.class);
        probes[4] = true;
        if (!configDataJson.isEmpty()) {
            probes[5] = true;
            GarrarenAppConfig configData = new Gson().fromJson(configDataJson, GarrarenAppConfig.class);
            probes[6] = true;
            // A voteConfig stored as null is replaced with a fresh VoteConfig. mapService gets no
            // such backfill and can still come back null.
            if (configData.getVoteConfig() != null) {
                probes[7] = true;
            } else {
                probes[8] = true;
                configData.setVoteConfig(new VoteConfig());
                probes[9] = true;
            }
            probes[10] = true;
            return configData;
        }
        // When nothing is stored yet (empty string), the constructor's defaults are returned.
        GarrarenAppConfig defaultConfig = new GarrarenAppConfig();
        probes[11] = true;
        return defaultConfig;
    }

    public GarrarenAppConfig() {
        boolean[] probes = $jacocoInit();
        probes[12] = true;
        this.mapService = new MapService();
        probes[13] = true;
        this.voteConfig = new VoteConfig();
        probes[14] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes != null) {
            return probes;
        }
        // The probe count of 15 covers indices 0..14. A new probe index needs a larger count.
        probes = Offline.getProbes(6623038453363609440L, "vn/garraren/taxi/thinhhung/models/GarrarenAppConfig", 15);
        $jacocoData = probes;
        return probes;
    }
}
