/*
 * Interpolates linearly between two Points for a ValueAnimator; at fraction 0.5 from (0,0) to
 * (100,40) it yields (50,20).
 */
package com.dalnovel.point.widget.utlis;

import android.animation.TypeEvaluator;
import android.graphics.Point;

public class CartEvaluator implements TypeEvaluator {

    /**
     * Reused and returned by every call, so read it before the next frame.
     */
    private Point point = new Point();

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Point point1 = (Point) startValue;
        Point point2 = (Point) endValue;
        int x = (int) (point1.x + fraction * (point2.x - point1.x));
        int y = (int) (point1.y + fraction * (point2.y - point1.y));
        point.x = x;
        point.y = y;
        return point;
    }
}
