/*
 * Catches IllegalArgumentException from ViewPager's intercept check and answers false, so that
 * event is left to the page under the finger instead of being taken by the pager.
 */
package com.dalnovel.point.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of zoomable photos: a pinch that ends while the pager intercepts can leave it with a
 * pointer index it no longer has, which ViewPager reports as IllegalArgumentException; such an
 * event is not intercepted instead of crashing the browser.
 */
public class PhotoViewPager extends ViewPager {
    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Only the failing event is let through; later events go through the normal intercept
            // check again.
            return false;
        }
    }
}
