/*
 * Forwards this layout's attach, detach, aggregated-visibility and window-focus events to one
 * VisibilityWatcher built for this view, and passes the callback, the show ratio and reset
 * straight to it. All exposure state therefore lives in the watcher.
 */
package com.dalnovel.point.ui.others.exposure;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Linear layout that reports, through its callback, the first time it is attached, visible and far
 * enough on screen.
 */
public class ExposureLinearLayout extends LinearLayout {

    /**
     * Created while the field initialisers run, before any constructor body, so every event
     * override below always has a watcher to call.
     */
    private final VisibilityWatcher exposureHandler = new VisibilityWatcher(this);

    public ExposureLinearLayout(Context context) {
        super(context);
    }

    public ExposureLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ExposureLinearLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        exposureHandler.attach();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        exposureHandler.detach();
    }

    @Override
    public void onVisibilityAggregated(boolean z) {
        super.onVisibilityAggregated(z);
        // The aggregated flag is false when this view or any ancestor is not visible, so a hidden
        // parent also hides this view from the watcher.
        exposureHandler.setVisible(z);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        // Losing window focus, for example under a dialog, is passed on as the inactive state.
        exposureHandler.setActive(z);
    }

    /**
     * Clears the watcher's state through reset, so the callback can fire again.
     */
    public final void resetExposureState() {
        exposureHandler.reset();
    }

    public final void setExposureCallback(ExposureCallback callback) {
        exposureHandler.setCallback(callback);
    }

    public final void setShowRatio(float visibleRatioBase) {
        exposureHandler.setVisibleRatio(visibleRatioBase);
    }
}
