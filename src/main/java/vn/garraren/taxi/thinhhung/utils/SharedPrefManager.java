package vn.garraren.taxi.thinhhung.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * Wraps the "spHongHai" preferences file with one editor kept for the object's whole life. Every
 * save commits before returning.
 */
public class SharedPrefManager {
    private static transient boolean[] $jacocoData;
    public static final String SP_APP_KH = "spHongHai";
    public static final String SP_PWD = "spPWD";
    public static final String SP_REMEMBER_LOGIN = "spRemember";
    public static final String SP_SDT = "spSDT";
    public static final String SP_STATUS_LOGIN = "spLogin";
    public static final String SP_TOKEN = "spToken";
    SharedPreferences sp;
    SharedPreferences.Editor spEditor;

    public SharedPrefManager(Context context) {
        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[0] = true;
        // Mode 0 is MODE_PRIVATE, so the file is readable only by this app.
        this.sp = context.getSharedPreferences(SP_APP_KH, 0);
        $jacocoInit[1] = true;
        this.spEditor = this.sp.edit();
        $jacocoInit[2] = true;
    }

    /**
     * commit() writes to disk before returning, so the value is persisted when the method ends.
     * Its boolean result is ignored.
     */
    public void saveSPString(String keySP, String value) {
        boolean[] $jacocoInit = $jacocoInit();
        this.spEditor.putString(keySP, value);
        $jacocoInit[3] = true;
        this.spEditor.commit();
        $jacocoInit[4] = true;
    }

    public void saveSPInt(String keySP, int value) {
        boolean[] $jacocoInit = $jacocoInit();
        this.spEditor.putInt(keySP, value);
        $jacocoInit[5] = true;
        this.spEditor.commit();
        $jacocoInit[6] = true;
    }

    public void saveSPBoolean(String keySP, boolean value) {
        boolean[] $jacocoInit = $jacocoInit();
        this.spEditor.putBoolean(keySP, value);
        $jacocoInit[7] = true;
        this.spEditor.commit();
        $jacocoInit[8] = true;
    }

    /**
     * A missing key reads as "", so "" means the value was never saved.
     */
    public String getSoDienThoai() {
        boolean[] $jacocoInit = $jacocoInit();
        String string = this.sp.getString(SP_SDT, "");
        $jacocoInit[9] = true;
        return string;
    }

    public String getPassword() {
        boolean[] $jacocoInit = $jacocoInit();
        String string = this.sp.getString(SP_PWD, "");
        $jacocoInit[10] = true;
        return string;
    }

    public String getToken() {
        boolean[] $jacocoInit = $jacocoInit();
        String string = this.sp.getString(SP_TOKEN, "");
        $jacocoInit[11] = true;
        return string;
    }

    /**
     * A missing flag reads as false. The boxed result is never null.
     */
    public Boolean getStatusLogin() {
        boolean[] $jacocoInit = $jacocoInit();
        Boolean valueOf = Boolean.valueOf(this.sp.getBoolean(SP_STATUS_LOGIN, false));
        $jacocoInit[12] = true;
        return valueOf;
    }

    public boolean isRememberPass() {
        boolean[] $jacocoInit = $jacocoInit();
        boolean z = this.sp.getBoolean(SP_REMEMBER_LOGIN, false);
        $jacocoInit[13] = true;
        return z;
    }

    /**
     * The online-payment auth string; a missing key reads as "", never null.
     */
    public String getChuoiXacThuc() {
        return this.sp.getString("spChuoiXacThuc", "");
    }

    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes != null) {
            return probes;
        }
        probes = Offline.getProbes(-5634700048334405698L, "vn/garraren/taxi/thinhhung/utils/SharedPrefManager", 14);
        $jacocoData = probes;
        return probes;
    }
}
