/*
 * Sets spacing for single-span items in a GridLayoutManager list: half the divider between
 * columns, a full divider below each item, and an outer margin of two half-dividers on the first
 * and last columns. Items spanning more than one column return before any offset is written here.
 * Which side gets the outer margin depends on layout direction and on the language id.
 */
package com.dalnovel.point.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.point.LanguageManager;

/**
 * Recommend picture
 */

public class RecommendItemDecoration extends RecyclerView.ItemDecoration {
    private int mDividerWidth;
    /**
     * totalSpan
     */
    private int mMaxSpan;

    public RecommendItemDecoration(int dividerWidth, int maxSpan) {
        this.mDividerWidth = dividerWidth;
        this.mMaxSpan = maxSpan;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int spanIndex = 0;
        int spanSize = 1;

        if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) layoutParams;
            spanIndex = params.getSpanIndex();
            spanSize = params.getSpanSize();
        }

        if(spanSize != 1) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);

        // With divider 21 the half is 10, so outer edges get 20 and inner sides get 10. The
        // division rounds down before doubling.
        outRect.left = mDividerWidth / 2 ;
        outRect.right = mDividerWidth / 2;
        outRect.bottom = mDividerWidth;
        if(LanguageManager.getInstance().isRtl()) {
            // For language ids 1 and 5 in right-to-left mode the doubled margin moves to the
            // opposite side: column 0 gets right 20 and left 10.
            if(LanguageManager.getInstance().getLanguageId() == 1 || LanguageManager.getInstance().getLanguageId() == 5) {
                if(spanIndex == 0) {
                    outRect.right += outRect.left;
                }else if(spanIndex == mMaxSpan - 1) {
                    outRect.left += outRect.right;
                }
            }else {
                // Other right-to-left languages set the same sides as left-to-right.
                if(spanIndex == 0) {
                    outRect.left = mDividerWidth / 2 * 2;
                    outRect.right = mDividerWidth / 2;
                }else if(spanIndex == mMaxSpan - 1) {
                    outRect.right = mDividerWidth / 2 * 2;
                    outRect.left = mDividerWidth / 2;
                }
            }
        }else {
            // Column 0 is checked first, so a single-column grid only gets the wider left edge.
            if(spanIndex == 0) {
                outRect.left = mDividerWidth / 2 * 2;
                outRect.right = mDividerWidth / 2;
            }else if(spanIndex == mMaxSpan - 1) {
                outRect.right = mDividerWidth / 2 * 2;
                outRect.left = mDividerWidth / 2;
            }
        }
    }

}
