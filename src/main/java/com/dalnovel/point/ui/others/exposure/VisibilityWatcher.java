/*
 * Decides once per view whether it has been shown on screen and fires an ExposureCallback at that
 * moment. attach registers a pre-draw listener, and each pre-draw pass checks the view's visible
 * rect against visibleRatio before calling tryShow; detach unregisters it. The shown flag latches
 * after the first success, so the callback fires at most once until reset is called.
 */
package com.dalnovel.point.ui.others.exposure;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;

public final class VisibilityWatcher implements ViewTreeObserver.OnPreDrawListener {
    private final View view;
    private boolean attached;
    private float visibleRatio;
    private int delay;
    private long showTime;
    private boolean visible;
    private boolean active;
    private boolean shown;
    private final Rect visibleRect = new Rect();
    private ExposureCallback callback;

    public VisibilityWatcher(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        this.visible = true;
        this.active = true;
    }

    /**
     * Needs attached, visible and active all true and no earlier show. The callback runs here only
     * when delay is 0; with any other delay the view is still marked shown and its time recorded.
     */
    private final void tryShow() {
        if (this.attached && this.visible && this.active && !this.shown) {
            this.shown = true;
            this.showTime = System.currentTimeMillis();
            if (this.delay == 0) {
                ExposureCallback currentCallback = this.callback;
                if (currentCallback != null) {
                    currentCallback.show();
                }
            }
        }
    }

    public final void setDelay(int value) {
        this.delay = value;
    }

    public final void setVisibleRatio(float value) {
        this.visibleRatio = value;
    }

    public final void setCallback(ExposureCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    public final void reset() {
        this.shown = false;
    }

    private final void onHidden() {
    }

    /**
     * Changing visible or active does not re-run tryShow; the new value takes effect on the next
     * pre-draw pass.
     */
    public final void setVisible(boolean value) {
        this.visible = value;
        onHidden();
    }

    public final void setActive(boolean value) {
        this.active = value;
        onHidden();
    }

    public final void detach() {
        this.attached = false;
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        onHidden();
    }

    public final void attach() {
        this.attached = true;
        this.view.getViewTreeObserver().addOnPreDrawListener(this);
    }


    @Override
    public boolean onPreDraw() {
        boolean onScreen = this.view.getLocalVisibleRect(this.visibleRect) && this.view.isShown();
        if (!onScreen) {
            onHidden();
            return true;
        }
        // Both visible sides must be strictly larger than the ratio times the full size. For a
        // 200x100 view at 0.5, the rect must be more than 100 wide and more than 50 tall. A ratio
        // of 0 or less accepts any on-screen part. Every branch returns true, so drawing always
        // goes ahead.
        if (this.visibleRatio > 0.0f && Math.abs(this.visibleRect.bottom - this.visibleRect.top) > ((float) this.view.getHeight()) * this.visibleRatio && Math.abs(this.visibleRect.right - this.visibleRect.left) > ((float) this.view.getWidth()) * this.visibleRatio) {
            tryShow();
            return true;
        } else if (!(this.visibleRatio > 0.0f)) {
            tryShow();
            return true;
        } else {
            onHidden();
            return true;
        }
    }
}
