/*
 * Wraps Android logging so messages are emitted only in debug builds, and supplies a device
 * identifier. getDeviceId uses the Android ID on Android 10 and later. On older versions it uses
 * the telephony device ID and falls back to the Android ID, and it turns any failure into an empty
 * string.
 */
package vn.garraren.taxi.thinhhung.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import vn.garraren.taxi.sontay.BuildConfig;

public class LogUtils {
    public static void debug(String tag, String text) {
        // Release builds drop the message entirely.
        if (BuildConfig.DEBUG) {
            Log.d(tag, text);
        }
    }

    public static void error(String tag, String text) {
        if (BuildConfig.DEBUG) {
            Log.e(tag, text);
        }
    }

    public static void info(String tag, String text) {
        if (BuildConfig.DEBUG) {
            Log.i(tag, text);
        }
    }

    // From Android 10 on the IMEI is not available, so the Android ID is used instead.
    public static String getDeviceId(Context context) {
        String myAndroidDeviceId;
        try {
            // Below Android 10, the telephony device ID is tried first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver contentResolver = context.getContentResolver();
                myAndroidDeviceId = Settings.Secure.getString(contentResolver, "android_id");
            } else {
                // Without phone-state permission getDeviceId throws a SecurityException, which
                // lands in the catch below.
                TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (mTelephony.getDeviceId() != null) {
                    myAndroidDeviceId = mTelephony.getDeviceId();
                } else {
                    ContentResolver contentResolver = context.getContentResolver();
                    myAndroidDeviceId = Settings.Secure.getString(contentResolver, "android_id");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            myAndroidDeviceId = "";
            return myAndroidDeviceId;
        }
        return myAndroidDeviceId;
    }
}
