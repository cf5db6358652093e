/*
 * Drives a vertical sliding panel: a NestedScrollView that sits below a fixed-height child, starts
 * offset down by that child's height, and is dragged or flung between a top of 0 and that height.
 * Touch pre-scrolls and pre-flings from the scroll view are turned into offsets through
 * updateDependencyView, which clamps the range and records the result in mDependencyTop.
 * onLayoutChild reapplies that recorded offset after each layout. A global layout listener watches
 * the visible window height and lifts the panel to one third of the child's height when a keyboard
 * appears.
 */
package com.dalnovel.point.widget.behavior;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import androidx.core.view.ViewCompat;

import java.util.List;

public class MapViewBehavior extends CoordinatorLayout.Behavior {
    private ValueAnimator mValueAnimator;
    private int mChildHeight;
    private View mDependencyView;
    /**
     * -1 marks that no layout has happened yet; after that it holds the panel's last top.
     */
    private int mDependencyTop = -1;
    private int mUsableHeight;

    public MapViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFlingAnimator();
    }

    private void doPreFlingAnimator(int duration, int from, int to) {
        if (mValueAnimator.isRunning()) {
            mValueAnimator.cancel();
        }

        //设置的最大时长为 ~ 600 ms.
        mValueAnimator.setDuration(Math.min(duration, 600));
        mValueAnimator.setIntValues(from, to);
        mValueAnimator.start();
    }


    private void initFlingAnimator() {
        mValueAnimator = new ValueAnimator();
        mValueAnimator.setInterpolator(new DecelerateInterpolator());
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is the target top, so the difference from the current top
                // becomes the dy that moves the panel there.
                updateDependencyView(mDependencyView, mDependencyView.getTop() - (Integer) animation.getAnimatedValue());
            }
        });
    }

    /**
     * Positive dy moves the panel up. Returns true, without moving anything, when the panel is
     * already at the edge in that direction or its content can still scroll back.
     */
    private boolean updateDependencyView(View dependency, int dy) {
        if ((dy < 0 && (dependency.canScrollVertically(-1) || dependency.getTop() >= mChildHeight)) ||
                (dy > 0 && dependency.getTop() <= 0)) {
            return true;
        }

        // Clamps upward moves so the top stops at 0. For example, top 50 with dy 80 becomes dy 50.
        if (dy > 0 && dependency.getTop() < dy) {
            dy = dependency.getTop();
        }

        // Clamps downward moves so the top stops at mChildHeight.
        if (dy < 0 && (mChildHeight - dependency.getTop() < Math.abs(dy))) {
            dy = dependency.getTop() - mChildHeight;
        }

        ViewCompat.offsetTopAndBottom(dependency, -dy);

        mDependencyTop = dependency.getTop();

        return false;
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return child.getVisibility() == View.VISIBLE && dependency instanceof NestedScrollView;
    }

    @Override
    public boolean onLayoutChild(@NonNull final CoordinatorLayout parent, @NonNull final View child, final int layoutDirection) {
        // The child is laid out normally first. Only the dependency is shifted.
        parent.onLayoutChild(child, layoutDirection);

        List<View> dependencies = parent.getDependencies(child);
        if (dependencies.isEmpty()) {
            return false;
        }

        mDependencyView = dependencies.get(0);

        mDependencyTop = mDependencyTop == -1 ? mChildHeight : mDependencyTop;

        // Layout puts the view back at its laid-out position, so the stored top is added again
        // here to keep the panel where the user left it.
        ViewCompat.offsetTopAndBottom(mDependencyView, mDependencyTop);

        return true;
    }

    @Override
    public boolean onMeasureChild(@NonNull CoordinatorLayout parent, @NonNull View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // Reads the declared height from the layout params, so the child needs a fixed pixel
        // height for the ranges above to work.
        mChildHeight = child.getLayoutParams().height;

        child.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);

        return false;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return child.getVisibility() == View.VISIBLE && type == ViewCompat.TYPE_TOUCH && (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (type == ViewCompat.TYPE_TOUCH) {
            boolean reachBoundary = updateDependencyView(target, dy);

            if (!reachBoundary) {
                // The whole dy is consumed, so the list itself does not scroll while the panel
                // moves.
                consumed[1] = dy;
            }
        }
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, float velocityX, float velocityY) {
        if (velocityY > 0f && target.getTop() > 0) {

            // Duration is three times distance divided by speed. For example, top 400 at 4000 px/s
            // gives 400 / 4000 * 1000 * 3 = 300 ms.
            doPreFlingAnimator(Math.round(target.getTop() / Math.abs(velocityY) * 1000f) * 3,
                    target.getTop(), 0);

            return true;
        } else if (velocityY < 0f && !target.canScrollVertically(-1) && target.getTop() < mChildHeight) {
            doPreFlingAnimator(Math.round((mChildHeight - target.getTop()) / Math.abs(velocityY) * 1000f) * 3,
                    target.getTop(), mChildHeight);

            return true;
        }

        return false;
    }

    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            // When the panel is already at or above one third, the listener returns before
            // mUsableHeight is refreshed.
            if (mDependencyTop <= mChildHeight / 3) {
                return;
            }
            int height = computeUsableHeight();
            if (height != mUsableHeight) {
                int rootViewHeight = mDependencyView.getRootView().getHeight();
                int heightDifference = rootViewHeight - height;
                // A shrink of more than a quarter of the root height counts as a keyboard. For
                // example, root 2000 and visible 1200 give 800, which is more than 500. With top
                // 600 and child height 900, dy is 300, so the top moves to 300.
                if (heightDifference > (rootViewHeight / 4) && mDependencyTop > mChildHeight / 3) {
                    //键盘弹出。
                    updateDependencyView(mDependencyView, mDependencyTop - mChildHeight / 3);
                }
            }
            mUsableHeight = height;
        }

        private int computeUsableHeight() {
            Rect r = new Rect();
            mDependencyView.getWindowVisibleDisplayFrame(r);
            return (r.bottom - r.top);
        }
    };

}
