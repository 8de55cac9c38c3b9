/*
 * Converts density-independent pixels to whole screen pixels.
 */
package vn.garraren.taxi.thinhhung.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public class Utils {
    public static int dpToPx(float dp, Context context) {
        return dpToPx(dp, context.getResources());
    }

    public static int dpToPx(float dp, Resources resources) {
        float applyDimension = TypedValue.applyDimension(1, dp, resources.getDisplayMetrics());
        // Casting truncates, so 3dp at density 1.5 is 4.5 and returns 4.
        return (int) applyDimension;
    }
}
