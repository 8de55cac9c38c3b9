/*
 * Stores values such as the phone number, password, token and the login and remember flags in the
 * private preferences file "spHongHai". Callers write through the generic save methods using the
 * SP_ key constants. They read back through the typed getters, which return "" or false when a key
 * is absent.
 */
package vn.garraren.taxi.thinhhung.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefManager {
    public static final String SP_APP_KH = "spHongHai";
    public static final String SP_PWD = "spPWD";
    public static final String SP_REMEMBER_LOGIN = "spRemember";
    public static final String SP_SDT = "spSDT";
    public static final String SP_STATUS_LOGIN = "spLogin";
    public static final String SP_TOKEN = "spToken";
    SharedPreferences sp;
    /**
     * A single editor, created once in the constructor, is reused by every save method.
     */
    SharedPreferences.Editor spEditor;

    public SharedPrefManager(Context context) {
        // The file is readable only by this app.
        this.sp = context.getSharedPreferences(SP_APP_KH, Context.MODE_PRIVATE);
        this.spEditor = this.sp.edit();
    }

    public void saveSPString(String keySP, String value) {
        this.spEditor.putString(keySP, value);
        // commit writes to disk synchronously on the calling thread, and its success result is
        // ignored.
        this.spEditor.commit();
    }

    public void saveSPInt(String keySP, int value) {
        this.spEditor.putInt(keySP, value);
        this.spEditor.commit();
    }

    public void saveSPBoolean(String keySP, boolean value) {
        this.spEditor.putBoolean(keySP, value);
        this.spEditor.commit();
    }

    public String getSoDienThoai() {
        return this.sp.getString(SP_SDT, "");
    }

    public String getPassword() {
        return this.sp.getString(SP_PWD, "");
    }

    public String getToken() {
        return this.sp.getString(SP_TOKEN, "");
    }

    /**
     * Boxed for callers but never null, since the default is false.
     */
    public Boolean getStatusLogin() {
        return Boolean.valueOf(this.sp.getBoolean(SP_STATUS_LOGIN, false));
    }

    public boolean isRememberPass() {
        return this.sp.getBoolean(SP_REMEMBER_LOGIN, false);
    }

    /**
     * The online-payment auth string; a missing key reads as "", never null.
     */
    public String getChuoiXacThuc() {
        return this.sp.getString("spChuoiXacThuc", "");
    }
}
