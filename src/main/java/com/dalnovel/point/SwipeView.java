/*
 * Contract for a swipeable item view. It covers binding to a RefreshKernel with a view and
 * container, touch handling, a swipe-allowed check, animation state and keyed update listeners,
 * and moving an item with separate move and clip offsets.
 */
package com.dalnovel.point;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;

public interface SwipeView {
    void bindItem(RefreshKernel menu, View view, View container);

    void handleTouch(MotionEvent ev);

    boolean canSwipe();

    void setSwipeCallback(ScrollBoundaryDecider swipeCallback);

    View getView();

    View getContainer();

    boolean isAnimating();

    void setAnimating(boolean isAnimating);

    ValueAnimator.AnimatorUpdateListener createUpdateListener(final int key);

    void moveItem(int position, int offsetX, int clipOffsetX);
}
