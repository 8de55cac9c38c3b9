package vn.garraren.taxi.thinhhung.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

import vn.garraren.taxi.sontay.BuildConfig;

/**
 * Log wrappers that print only when BuildConfig.DEBUG is true. In other builds debug, error and
 * info do nothing.
 */
public class LogUtils {
    private static transient boolean[] $jacocoData;

    public static void debug(String tag, String text) {
        boolean[] $jacocoInit = $jacocoInit();
        if (!BuildConfig.DEBUG) {
            $jacocoInit[1] = true;
        } else {
            $jacocoInit[2] = true;
            Log.d(tag, text);
            $jacocoInit[3] = true;
        }
        $jacocoInit[4] = true;
    }

    public static void error(String tag, String text) {
        boolean[] $jacocoInit = $jacocoInit();
        if (!BuildConfig.DEBUG) {
            $jacocoInit[5] = true;
        } else {
            $jacocoInit[6] = true;
            Log.e(tag, text);
            $jacocoInit[7] = true;
        }
        $jacocoInit[8] = true;
    }

    public static void info(String tag, String text) {
        boolean[] $jacocoInit = $jacocoInit();
        if (!BuildConfig.DEBUG) {
            $jacocoInit[9] = true;
        } else {
            $jacocoInit[10] = true;
            Log.i(tag, text);
            $jacocoInit[11] = true;
        }
        $jacocoInit[12] = true;
    }

    // From Android 10 on the IMEI is not available, so the Android ID is used instead.
    public static String getDeviceId(Context context) {
        String myAndroidDeviceId;
        boolean[] $jacocoInit = $jacocoInit();
        try {
            $jacocoInit[13] = true;
            // API level 29 is Android 10. Below it, the telephony device ID is tried first.
            if (Build.VERSION.SDK_INT >= 29) {
                $jacocoInit[14] = true;
                ContentResolver contentResolver = context.getContentResolver();
                $jacocoInit[15] = true;
                myAndroidDeviceId = Settings.Secure.getString(contentResolver, "android_id");
                $jacocoInit[16] = true;
            } else {
                // On these versions the telephony ID needs the phone-state permission. Without it
                // the call throws, and the catch below returns an empty string.
                TelephonyManager mTelephony = (TelephonyManager) context.getSystemService("phone");
                $jacocoInit[17] = true;
                // When the telephony ID is null, the method falls back to the same Android ID used
                // on newer versions.
                if (mTelephony.getDeviceId() != null) {
                    $jacocoInit[18] = true;
                    myAndroidDeviceId = mTelephony.getDeviceId();
                    $jacocoInit[19] = true;
                } else {
                    $jacocoInit[20] = true;
                    ContentResolver contentResolver = context.getContentResolver();
                    $jacocoInit[21] = true;
                    myAndroidDeviceId = Settings.Secure.getString(contentResolver, "android_id");
                    $jacocoInit[22] = true;
                }
            }
        } catch (Exception e) {
            $jacocoInit[24] = true;
            e.printStackTrace();
            myAndroidDeviceId = "";
            $jacocoInit[25] = true;
            $jacocoInit[26] = true;
            return myAndroidDeviceId;
        }
        $jacocoInit[23] = true;
        $jacocoInit[26] = true;
        return myAndroidDeviceId;
    }

    public LogUtils() {
        $jacocoInit()[0] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes != null) {
            return probes;
        }
        probes = Offline.getProbes(8613874829355202030L, "vn/garraren/taxi/thinhhung/utils/LogUtils", 27);
        $jacocoData = probes;
        return probes;
    }
}
