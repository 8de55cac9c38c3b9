/*
 * Provides a linear layout manager whose smooth scrolls bring the target item to the middle of the
 * list rather than just into view, at a speed scaled by a per-instance factor. Each
 * smoothScrollToPosition call builds a fresh scroller that takes its scroll direction and speed
 * from the enclosing manager and its centering offset from CenterSmoothScroller.
 */
package vn.garraren.taxi.thinhhung.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {
    /**
     * Multiplies the milliseconds spent per pixel, so 2 makes scrolls twice as slow and 0.5 twice
     * as fast.
     */
    final float factor;

    public LinearLayoutManagerWithSmoothScroller(Context context, int orientation, boolean reverseLayout, float scroller_factor) {
        super(context, orientation, reverseLayout);
        this.factor = scroller_factor;
    }

    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext()) {
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
            }

            // Scroll speed scaled by the configured factor.
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return super.calculateSpeedPerPixel(displayMetrics) * LinearLayoutManagerWithSmoothScroller.this.factor;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    static class CenterSmoothScroller extends LinearSmoothScroller {
        CenterSmoothScroller(Context context) {
            super(context);
        }

        // Offset that places the view's center at the box's center.
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // For a view at 100–200 in a box at 0–1000 this gives 500 - 150 = 350, and the integer
            // halving drops odd remainders.
            return (boxStart + ((boxEnd - boxStart) / 2)) - ((viewStart + ((viewEnd - viewStart) / 2)));
        }
    }

    public LinearLayoutManagerWithSmoothScroller(Context context, float scroller_factor) {
        // Orientation 1 is vertical, and the layout is not reversed.
        super(context, 1, false);
        this.factor = scroller_factor;
    }
}
