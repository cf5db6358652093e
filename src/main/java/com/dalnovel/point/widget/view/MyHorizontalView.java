/*
 * Horizontal scroll view that decides interception from the direction of each drag, measured from
 * the point where the touch went down.
 */
package com.dalnovel.point.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class MyHorizontalView extends HorizontalScrollView {
    private int startX;
    private int startY;

    public MyHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int i = ev.getAction();
        if (i == MotionEvent.ACTION_DOWN) {
            startX = (int) ev.getX();
            startY = (int) ev.getY();
        } else if (i == MotionEvent.ACTION_MOVE) {

            int endX = (int) ev.getX();
            int endY = (int) ev.getY();

            int distanceX = endX - startX;
            int distanceY = endY - startY;

            // Every move event is answered here: true when horizontal travel is larger, otherwise
            // false, including ties such as 20 and 20. Only non-move events reach the superclass.
            return Math.abs(distanceX) > Math.abs(distanceY);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
