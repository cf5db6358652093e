/*
 * Spaces items in a GridLayoutManager or StaggeredGridLayoutManager list. Inner columns get half
 * the divider on each side and outer edges get none. Every item past the first mMaxSpan adapter
 * positions gets a full divider above it.
 */
package com.dalnovel.point.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private int mDividerWidth;
    /**
     * totalSpan
     */
    private int mMaxSpan;

    public GridItemDecoration(int dividerWidth, int maxSpan) {
        this.mDividerWidth = dividerWidth;
        this.mMaxSpan = maxSpan;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // With any other layout manager spanIndex stays 0, so the item is treated as a first
        // column.
        int spanIndex = 0;
        int spanCount = mMaxSpan;

        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            spanIndex = params.getSpanIndex();
        } else if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) layoutParams;
            spanIndex = params.getSpanIndex();
        }

        int position = parent.getChildAdapterPosition(view);

        outRect.left = mDividerWidth / 2 ;
        outRect.right = mDividerWidth / 2;
        // Goes by adapter order, not by row. A view without an adapter position gets -1 here and
        // so also gets no top gap.
        if (position >= mMaxSpan) {
            outRect.top = mDividerWidth;
        } else {
            outRect.top = 0;
        }

        // Example with divider 20 and 3 spans: column 0 gets left 0 and right 10, column 1 gets 10
        // and 10, and column 2 gets 10 and 0, so each gap between columns is 20. With a single
        // span only the left half is cleared.
        if (spanIndex == 0) {
            outRect.left -= mDividerWidth / 2;
        } else if (spanIndex == spanCount - 1) {
            outRect.right -= mDividerWidth / 2;
        }
    }

}
