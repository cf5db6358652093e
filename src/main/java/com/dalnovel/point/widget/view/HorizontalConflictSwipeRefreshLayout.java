/*
 * Swipe-to-refresh container that hands the gesture back when a drag is mostly sideways, so
 * children that scroll horizontally can keep it. The down event stores the start point in lastX
 * and lastY. Each move compares the absolute distances from that point, and the layout declines to
 * intercept only when horizontal travel beats vertical travel and also exceeds touchSlop. Every
 * other case goes to the normal refresh-layout logic.
 */
package com.dalnovel.point.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HorizontalConflictSwipeRefreshLayout extends SwipeRefreshLayout {
    private float lastX;
    private float lastY;
    private float xDistance;
    private float yDistance;
    /**
     * Threshold in pixels, read once in the two-argument constructor from the context's scaled
     * edge slop.
     */
    private final int touchSlop;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        int actionMasked = e.getActionMasked();
        // 0 and 2 are MotionEvent.ACTION_DOWN and ACTION_MOVE.
        if (actionMasked == 0) {
            this.lastX = e.getX();
            this.lastY = e.getY();
        } else if (actionMasked == 2) {
            // distances moved since the down event
            this.xDistance = Math.abs(e.getX() - this.lastX);
            float abs = Math.abs(e.getY() - this.lastY);
            this.yDistance = abs;
            // Example: with 40 px sideways, 10 px down and a slop of 24, both 40 > 10 and 40 > 24
            // hold, so the layout does not intercept.
            if (this.xDistance > abs && this.xDistance > ((float) this.touchSlop)) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    // Default-argument bridge: bit 2 of the mask replaces attrs with null
    public HorizontalConflictSwipeRefreshLayout(Context context, AttributeSet attrs, int i, DefaultConstructorMarker constructorMarker) {
        this(context, (i & 2) != 0 ? null : attrs);
    }

    public HorizontalConflictSwipeRefreshLayout(Context context) {
        // Mask 2 makes the bridge pass null attrs, so this call ends in the two-argument
        // constructor.
        this(context, null, 2, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public void _$_clearFindViewByIdCache() {
    }

    public HorizontalConflictSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.touchSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
    }
}
