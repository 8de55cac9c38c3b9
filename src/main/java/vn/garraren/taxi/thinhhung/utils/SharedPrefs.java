/*
 * Provides one shared accessor for the "share_prefs" file that stores strings, booleans, floats,
 * ints and longs natively and any other object as JSON through the application's Gson instance.
 * The instance is created lazily on the first getInstance call and needs MyApplication to be
 * available by then. The class passed to get must match the type put stored, because
 * SharedPreferences throws ClassCastException when a key holds a different type.
 */
package vn.garraren.taxi.thinhhung.utils;

import android.content.Context;
import android.content.SharedPreferences;

import vn.garraren.taxi.thinhhung.app.MyApplication;

public class SharedPrefs {
    public static final String LOGIN_STAGE = "login_stage";
    private static final String PREFS_NAME = "share_prefs";
    private static SharedPrefs mInstance;
    private SharedPreferences mSharedPreferences;

    private SharedPrefs() {
        this.mSharedPreferences = MyApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPrefs getInstance() {
        if (mInstance == null) {
            mInstance = new SharedPrefs();
        }
        return mInstance;
    }

    // Primitive types are read directly; any other type is stored as JSON.
    public <T> T get(String key, Class<T> clazz) {
        if (clazz == String.class) {
            return (T) this.mSharedPreferences.getString(key, "");
        } else if (clazz == Boolean.class) {
            return (T) Boolean.valueOf(this.mSharedPreferences.getBoolean(key, false));
        } else if (clazz == Float.class) {
            return (T) Float.valueOf(this.mSharedPreferences.getFloat(key, 0.0f));
        } else if (clazz == Integer.class) {
            return (T) Integer.valueOf(this.mSharedPreferences.getInt(key, 0));
        } else if (clazz == Long.class) {
            return (T) Long.valueOf(this.mSharedPreferences.getLong(key, 0));
        } else {
            // A missing key reads as "", which Gson parses to null rather than throwing.
            return MyApplication.getInstance().getGSon().fromJson(this.mSharedPreferences.getString(key, ""), clazz);
        }
    }

    /**
     * defValue is used only for the five natively stored types, and for JSON types a missing key
     * still gives null. For Boolean, Float, Integer and Long a null defValue fails on unboxing.
     */
    public <T> T get(String key, Class<T> clazz, T defValue) {
        if (clazz == String.class) {
            return (T) this.mSharedPreferences.getString(key, (String) defValue);
        } else if (clazz == Boolean.class) {
            return (T) Boolean.valueOf(this.mSharedPreferences.getBoolean(key, ((Boolean) defValue).booleanValue()));
        } else if (clazz == Float.class) {
            return (T) Float.valueOf(this.mSharedPreferences.getFloat(key, ((Float) defValue).floatValue()));
        } else if (clazz == Integer.class) {
            return (T) Integer.valueOf(this.mSharedPreferences.getInt(key, ((Integer) defValue).intValue()));
        } else if (clazz == Long.class) {
            return (T) Long.valueOf(this.mSharedPreferences.getLong(key, ((Long) defValue).longValue()));
        } else {
            return MyApplication.getInstance().getGSon().fromJson(this.mSharedPreferences.getString(key, ""), clazz);
        }
    }

    public <T> void put(String key, T data) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        if (data instanceof String) {
            editor.putString(key, (String) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) data).booleanValue());
        } else if (data instanceof Float) {
            editor.putFloat(key, ((Float) data).floatValue());
        } else if (data instanceof Integer) {
            editor.putInt(key, ((Integer) data).intValue());
        } else if (data instanceof Long) {
            editor.putLong(key, ((Long) data).longValue());
        } else {
            // A null data matches no branch and is stored as the JSON text "null".
            editor.putString(key, MyApplication.getInstance().getGSon().toJson(data));
        }
        // apply writes asynchronously, unlike the commit used by SharedPrefManager.
        editor.apply();
    }

    public void clear() {
        // Removes every key in this file only, leaving SharedPrefManager's file untouched.
        this.mSharedPreferences.edit().clear().apply();
    }
}
