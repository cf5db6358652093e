/*
 * Draws a filled bar of dividerHeight pixels under each visible list child and reserves the same
 * height below every item through getItemOffsets. The bar spans the list width inside its padding.
 * startMargin is cut from the left end of the bar, or from the right end when the app language is
 * right-to-left.
 */
package com.dalnovel.point.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.point.LanguageManager;

/**
 * List饰
 */

public final class CommonDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * 间距
     */
    private final int dividerHeight;

    /**
     * 分栏画笔
     */
    private final Paint dividerPaint;

    /**
     * 前边距
     */
    private final int startMargin;

    public CommonDividerDecoration(int dividerHeight, int dividerColor) {
        this(dividerHeight, dividerColor, 0);
    }

    public CommonDividerDecoration(int dividerHeight, int dividerColor, int startMargin) {
        super();
        this.dividerHeight = dividerHeight;
        this.startMargin = startMargin;
        this.dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dividerPaint.setColor(dividerColor);
    }

    public final int getStartMargin() {
        return startMargin;
    }

    public final int getDividerHeight() {
        return dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Guards getChildAt(0), which has no child to return for an empty list. The loop then
        // visits indexes 0 to childCount - 1.
        if (childCount > 0) {
            int i = 0;
            while (true) {
                int nextI = i + 1;
                View child = parent.getChildAt(i);
                // The bar starts at the child's bottom edge, inside the gap that getItemOffsets
                // reserves.
                float top = child.getBottom();
                float bottom = child.getBottom() + dividerHeight;
                // Example: width 1080, no padding and startMargin 48 give a bar from 48 to 1080
                // left-to-right, and from 0 to 1032 right-to-left.
                if(LanguageManager.getInstance().isRtl()) {
                    c.drawRect(left, top, right - startMargin, bottom, dividerPaint);
                }else {
                    c.drawRect(left + startMargin, top, right, bottom, dividerPaint);
                }
                if (nextI >= childCount) {
                    break;
                }
                i = nextI;
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Applied to every item, the last one included.
        outRect.bottom = dividerHeight;
    }
}
