/*
 * Reserves a gap after every item, below it or to its right, through getItemOffsets, and fills
 * that gap with the paint's colour in onDraw. The two methods must agree on size and side.
 */
package com.dalnovel.point.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Coloured line after every item: below it with orientation 0 (horizontal lines), to its right
 * otherwise (vertical lines).
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final boolean horizontalLines;
    private final int size;
    private final Paint paint = new Paint();

    public RecyclerViewDivider(Context context, int orientation, int size, int colorRes) {
        // Any orientation other than 0 gives vertical lines.
        this.horizontalLines = orientation == 0;
        this.size = size;
        // The colour is resolved once here, so later theme or resource changes do not reach this
        // paint.
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (horizontalLines) {
            // Every item gets the gap, the last one included. The extra space is what the line is
            // drawn in.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are drawn, so rows scrolled off screen cost nothing.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (horizontalLines) {
                // For example, a child whose bottom is 200 with size 2 gets a rectangle from y 200
                // to 202 across its width.
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            } else {
                // The vertical line fills the reserved gap to the right of the child, over the
                // child's full height.
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
