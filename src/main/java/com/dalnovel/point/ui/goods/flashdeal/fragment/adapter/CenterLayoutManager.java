/*
 * A linear layout manager whose smooth scrolling ends with the target item centered in the
 * RecyclerView, not aligned to an edge. smoothScrollToPosition starts a CenterSmoothScroller for
 * the position. That scroller replaces the fit offset with a center-to-center distance and sets
 * its own scroll speed.
 */
package com.dalnovel.point.ui.goods.flashdeal.fragment.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Function: Custom RecyclerView LayoutManager to center selected item.
 */
public class CenterLayoutManager extends LinearLayoutManager {
    public CenterLayoutManager(Context context, int orientation,
                               boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
                               int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView,
                                       RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private static class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // The distance from the view's center to the box's center; with a box of 0..1000 and a
            // view of 100..300 it is 500 − 200 = 300 pixels. snapPreference is ignored.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel at 100 ms per inch, so at 480 dpi each pixel takes about 0.21
            // ms.
            return 100f / displayMetrics.densityDpi;
        }
    }

}
