/*
 * Sets spacing for single-span items in a GridLayoutManager list: half the divider on each side, a
 * full divider below, and a wider outer margin on the first and last columns. Items spanning more
 * than one column return before any offset is written here. Which side gets the wider margin
 * depends on layout direction and on the language id.
 */
package com.dalnovel.point.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.point.LanguageManager;

/**
 * picture
 */

public class HomeRecommendIDecoration extends RecyclerView.ItemDecoration {
    private int mDividerWidth;
    /**
     * totalSpan
     */
    private int mMaxSpan;

    public HomeRecommendIDecoration(int dividerWidth, int maxSpan) {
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

        outRect.left = mDividerWidth / 2 ;
        outRect.right = mDividerWidth / 2;
        outRect.bottom = mDividerWidth;
        // The outer edge grows to four half-dividers. With divider 20, column 0 gets left 40 and
        // right 10, the last column gets right 40 and left 10, and inner columns get 10 and 10.
        if(LanguageManager.getInstance().isRtl()) {
            // For language ids 1 and 5 in right-to-left mode the extra margin moves to the
            // opposite side: column 0 gets right 40 instead of left 40.
            if(LanguageManager.getInstance().getLanguageId() == 1 || LanguageManager.getInstance().getLanguageId() == 5) {
                if(spanIndex == 0) {
                    outRect.right += outRect.left * 3;
                }else if(spanIndex == mMaxSpan - 1) {
                    outRect.left += outRect.right * 3;
                }
            }else {
                // Other right-to-left languages keep the same sides as left-to-right.
                if(spanIndex == 0) {
                    outRect.left += outRect.left * 3;
                }else if(spanIndex == mMaxSpan - 1) {
                    outRect.right += outRect.right * 3;
                }
            }
        }else {
            // Column 0 is checked first, so a single-column grid only gets the wider left edge.
            if(spanIndex == 0) {
                outRect.left += outRect.left * 3;
            }else if(spanIndex == mMaxSpan - 1) {
                outRect.right += outRect.right * 3;
            }
        }
    }

}
