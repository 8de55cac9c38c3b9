package vn.garraren.taxi.thinhhung.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * A linear layout manager whose smooth scrolls center the target item and run at a speed scaled by
 * a fixed factor.
 */
public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {
    private static transient boolean[] $jacocoData;
    final float factor;

    /**
     * The factor multiplies the milliseconds per pixel, so a value above 1 slows the scroll and a
     * value below 1 speeds it up.
     */
    public LinearLayoutManagerWithSmoothScroller(Context context, int orientation, boolean reverseLayout, float scroller_factor) {
        super(context, orientation, reverseLayout);
        boolean[] $jacocoInit = $jacocoInit();
        this.factor = scroller_factor;
        $jacocoInit[1] = true;
    }

    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        boolean[] $jacocoInit = $jacocoInit();
        // A new scroller is built for each call. It takes its direction vector from this manager,
        // so it knows which way to travel before the target is laid out.
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext()) {
            private static transient /* synthetic */ boolean[] $jacocoData;

            {
                boolean[] $jacocoInit = $jacocoInit();
                $jacocoInit[0] = true;
            }

            public PointF computeScrollVectorForPosition(int targetPosition) {
                boolean[] $jacocoInit = $jacocoInit();
                PointF computeScrollVectorForPosition = LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
                $jacocoInit[1] = true;
                return computeScrollVectorForPosition;
            }

            // Scroll speed scaled by the configured factor.
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                boolean[] $jacocoInit = $jacocoInit();
                // Example: a factor of 2 doubles the time per pixel, so the same distance takes
                // twice as long.
                float calculateSpeedPerPixel = super.calculateSpeedPerPixel(displayMetrics) * LinearLayoutManagerWithSmoothScroller.this.factor;
                $jacocoInit[2] = true;
                return calculateSpeedPerPixel;
            }

            private static boolean[] $jacocoInit() {
                boolean[] probes = $jacocoData;
                if (probes != null) {
                    return probes;
                }
                probes = Offline.getProbes(8809675640510200567L, "vn/garraren/taxi/thinhhung/utils/LinearLayoutManagerWithSmoothScroller$1", 3);
                $jacocoData = probes;
                return probes;
            }
        };
        $jacocoInit[2] = true;
        smoothScroller.setTargetPosition(position);
        $jacocoInit[3] = true;
        startSmoothScroll(smoothScroller);
        $jacocoInit[4] = true;
    }

    /**
     * snapPreference is ignored here, so every target is centered rather than aligned to the start
     * or end.
     */
    static class CenterSmoothScroller extends LinearSmoothScroller {
        private static transient /* synthetic */ boolean[] $jacocoData;

        CenterSmoothScroller(Context context) {
            super(context);
            $jacocoInit()[0] = true;
        }

        // Offset that places the view's center at the box's center.
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            boolean[] $jacocoInit = $jacocoInit();
            // Example: a box of 0..1000 has center 500, and a view of 100..300 has center 200, so
            // the result is 300 and the view moves 300 px toward the box center. Integer halving
            // truncates, so odd sizes can land one pixel off.
            int calculateDtToFit = (boxStart + ((boxEnd - boxStart) / 2)) - ((viewStart + ((viewEnd - viewStart) / 2)));
            $jacocoInit[1] = true;
            return calculateDtToFit;
        }

        private static boolean[] $jacocoInit() {
            boolean[] probes = $jacocoData;
            if (probes != null) {
                return probes;
            }
            probes = Offline.getProbes(3416317210880322987L, "vn/garraren/taxi/thinhhung/utils/LinearLayoutManagerWithSmoothScroller$CenterSmoothScroller", 2);
            $jacocoData = probes;
            return probes;
        }
    }

    static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes != null) {
            return probes;
        }
        probes = Offline.getProbes(-7999859304688253971L, "vn/garraren/taxi/thinhhung/utils/LinearLayoutManagerWithSmoothScroller", 6);
        $jacocoData = probes;
        return probes;
    }

    /**
     * Orientation 1 is vertical, and the layout is not reversed.
     */
    public LinearLayoutManagerWithSmoothScroller(Context context, float scroller_factor) {
        super(context, 1, false);
        boolean[] $jacocoInit = $jacocoInit();
        this.factor = scroller_factor;
        $jacocoInit[0] = true;
    }
}
