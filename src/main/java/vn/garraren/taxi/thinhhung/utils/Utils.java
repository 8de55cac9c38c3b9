package vn.garraren.taxi.thinhhung.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

public class Utils {
    private static transient boolean[] $jacocoData;

    public static int dpToPx(float dp, Context context) {
        boolean[] $jacocoInit = $jacocoInit();
        int dpToPx = dpToPx(dp, context.getResources());
        $jacocoInit[1] = true;
        return dpToPx;
    }

    /**
     * Unit 1 is COMPLEX_UNIT_DIP. The cast truncates, so 10 dp at density 1.5 gives 15 px, but 1
     * dp at 1.5 gives 1 px, not 2.
     */
    public static int dpToPx(float dp, Resources resources) {
        boolean[] $jacocoInit = $jacocoInit();
        float applyDimension = TypedValue.applyDimension(1, dp, resources.getDisplayMetrics());
        $jacocoInit[2] = true;
        return (int) applyDimension;
    }

    public Utils() {
        $jacocoInit()[0] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes != null) {
            return probes;
        }
        probes = Offline.getProbes(8590453878547197514L, "vn/garraren/taxi/thinhhung/utils/Utils", 3);
        $jacocoData = probes;
        return probes;
    }
}
