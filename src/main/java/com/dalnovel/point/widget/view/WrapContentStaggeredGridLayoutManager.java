/*
 * Staggered grid layout manager whose layout pass logs and swallows IndexOutOfBoundsException from
 * the base implementation.
 */
package com.dalnovel.point.widget.view;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalnovel.point.LogUtil;

/**
 * Staggered grid for lists whose data is replaced while a layout pass is pending: the
 * inconsistency RecyclerView reports as an IndexOutOfBoundsException is logged and the pass
 * skipped, and the next pass lays out the new data.
 */
public class WrapContentStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    public WrapContentStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Only IndexOutOfBoundsException is caught, and a caught one leaves this pass as far
            // as it got. Any other exception still propagates.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtil.logException(WrapContentStaggeredGridLayoutManager.class, e);
        }
    }
}
