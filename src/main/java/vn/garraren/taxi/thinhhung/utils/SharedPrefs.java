package vn.garraren.taxi.thinhhung.utils;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

import vn.garraren.taxi.thinhhung.app.MyApplication;

/**
 * A process-wide store over the "share_prefs" file. Strings and boxed primitives are stored
 * natively, and any other object is stored as JSON through the application's Gson.
 */
public class SharedPrefs {
    private static transient boolean[] $jacocoData;
    public static final String LOGIN_STAGE = "login_stage";
    private static final String PREFS_NAME = "share_prefs";
    private static SharedPrefs mInstance;
    private SharedPreferences mSharedPreferences;

    private SharedPrefs() {
        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[0] = true;
        this.mSharedPreferences = MyApplication.getInstance().getSharedPreferences(PREFS_NAME, 0);
        $jacocoInit[1] = true;
    }

    /**
     * Created on the first call. MyApplication.getInstance() must already be available by then.
     */
    public static SharedPrefs getInstance() {
        SharedPrefs sharedPrefs;
        boolean[] $jacocoInit = $jacocoInit();
        if (mInstance != null) {
            $jacocoInit[2] = true;
        } else {
            $jacocoInit[3] = true;
            mInstance = new SharedPrefs();
            $jacocoInit[4] = true;
        }
        sharedPrefs = mInstance;
        $jacocoInit[5] = true;
        return sharedPrefs;
    }

    // Primitive types are read directly; any other type is stored as JSON.
    public <T> T get(String key, Class<T> anonymousClass) {
        boolean[] $jacocoInit = $jacocoInit();
        // Classes are compared by identity, so primitive literals such as int.class do not match
        // here and fall through to the JSON branch.
        if (anonymousClass == String.class) {
            $jacocoInit[6] = true;
            // Missing keys give "", false, 0.0f, 0 or 0L. Reading a key that was stored as another
            // type throws ClassCastException.
            String string = this.mSharedPreferences.getString(key, "");
            $jacocoInit[7] = true;
            return (T) string;
        } else if (anonymousClass == Boolean.class) {
            $jacocoInit[8] = true;
            Boolean valueOf = Boolean.valueOf(this.mSharedPreferences.getBoolean(key, false));
            $jacocoInit[9] = true;
            return (T) valueOf;
        } else if (anonymousClass == Float.class) {
            $jacocoInit[10] = true;
            Float valueOf2 = Float.valueOf(this.mSharedPreferences.getFloat(key, 0.0f));
            $jacocoInit[11] = true;
            return (T) valueOf2;
        } else if (anonymousClass == Integer.class) {
            $jacocoInit[12] = true;
            Integer valueOf3 = Integer.valueOf(this.mSharedPreferences.getInt(key, 0));
            $jacocoInit[13] = true;
            return (T) valueOf3;
        } else if (anonymousClass == Long.class) {
            $jacocoInit[14] = true;
            Long valueOf4 = Long.valueOf(this.mSharedPreferences.getLong(key, 0));
            $jacocoInit[15] = true;
            return (T) valueOf4;
        } else {
            MyApplication instance = MyApplication.getInstance();
            $jacocoInit[16] = true;
            Gson gSon = instance.getGSon();
            SharedPreferences sharedPreferences = this.mSharedPreferences;
            $jacocoInit[17] = true;
            // A missing key is read as an empty string, which Gson turns into null.
            Object fromJson = gSon.fromJson(sharedPreferences.getString(key, ""), anonymousClass);
            $jacocoInit[18] = true;
            return (T) fromJson;
        }
    }

    /**
     * The same dispatch as above, but a missing key returns defValue. For the boxed types defValue
     * must be non-null, or unboxing throws NullPointerException.
     */
    public <T> T get(String key, Class<T> anonymousClass, T defValue) {
        boolean[] $jacocoInit = $jacocoInit();
        if (anonymousClass == String.class) {
            $jacocoInit[19] = true;
            String string = this.mSharedPreferences.getString(key, (String) defValue);
            $jacocoInit[20] = true;
            return (T) string;
        } else if (anonymousClass == Boolean.class) {
            $jacocoInit[21] = true;
            Boolean valueOf = Boolean.valueOf(this.mSharedPreferences.getBoolean(key, ((Boolean) defValue).booleanValue()));
            $jacocoInit[22] = true;
            return (T) valueOf;
        } else if (anonymousClass == Float.class) {
            $jacocoInit[23] = true;
            Float valueOf2 = Float.valueOf(this.mSharedPreferences.getFloat(key, ((Float) defValue).floatValue()));
            $jacocoInit[24] = true;
            return (T) valueOf2;
        } else if (anonymousClass == Integer.class) {
            $jacocoInit[25] = true;
            Integer valueOf3 = Integer.valueOf(this.mSharedPreferences.getInt(key, ((Integer) defValue).intValue()));
            $jacocoInit[26] = true;
            return (T) valueOf3;
        } else if (anonymousClass == Long.class) {
            $jacocoInit[27] = true;
            Long valueOf4 = Long.valueOf(this.mSharedPreferences.getLong(key, ((Long) defValue).longValue()));
            $jacocoInit[28] = true;
            return (T) valueOf4;
        } else {
            MyApplication instance = MyApplication.getInstance();
            $jacocoInit[29] = true;
            Gson gSon = instance.getGSon();
            SharedPreferences sharedPreferences = this.mSharedPreferences;
            $jacocoInit[30] = true;
            Object fromJson = gSon.fromJson(sharedPreferences.getString(key, ""), anonymousClass);
            $jacocoInit[31] = true;
            return (T) fromJson;
        }
    }

    /**
     * The type is chosen from the runtime class of data. A null data goes to the JSON branch and
     * is stored as the string "null", which get later reads back as null.
     */
    public <T> void put(String key, T data) {
        boolean[] $jacocoInit = $jacocoInit();
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        if (data instanceof String) {
            $jacocoInit[32] = true;
            editor.putString(key, (String) data);
            $jacocoInit[33] = true;
        } else if (data instanceof Boolean) {
            $jacocoInit[34] = true;
            editor.putBoolean(key, ((Boolean) data).booleanValue());
            $jacocoInit[35] = true;
        } else if (data instanceof Float) {
            $jacocoInit[36] = true;
            editor.putFloat(key, ((Float) data).floatValue());
            $jacocoInit[37] = true;
        } else if (data instanceof Integer) {
            $jacocoInit[38] = true;
            editor.putInt(key, ((Integer) data).intValue());
            $jacocoInit[39] = true;
        } else if (data instanceof Long) {
            $jacocoInit[40] = true;
            editor.putLong(key, ((Long) data).longValue());
            $jacocoInit[41] = true;
        } else {
            editor.putString(key, MyApplication.getInstance().getGSon().toJson(data));
            $jacocoInit[42] = true;
        }
        // apply() updates memory at once and writes to disk in the background, unlike
        // SharedPrefManager, which commits synchronously.
        editor.apply();
        $jacocoInit[43] = true;
    }

    public void clear() {
        boolean[] $jacocoInit = $jacocoInit();
        // Removes every key in "share_prefs" only. The "spHongHai" file used by SharedPrefManager
        // is not touched.
        this.mSharedPreferences.edit().clear().apply();
        $jacocoInit[44] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes != null) {
            return probes;
        }
        probes = Offline.getProbes(5800802938416138099L, "vn/garraren/taxi/thinhhung/utils/SharedPrefs", 45);
        $jacocoData = probes;
        return probes;
    }
}
