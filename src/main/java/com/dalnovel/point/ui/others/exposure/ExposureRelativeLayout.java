/*
 * Sends the same lifecycle, visibility and focus events as the linear variant to a
 * VisibilityWatcher, but builds that watcher lazily through ExposureRelativeLayoutSupplier on
 * first use. It also exposes a check that runs the watcher's pre-draw test on demand. Callers set
 * the callback and ratio, then call startExposureWatch when a recycled view is bound to new
 * content.
 */
package com.dalnovel.point.ui.others.exposure;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Relative layout that reports, through its callback, the first time it is attached, visible and
 * far enough on screen; a new watch cycle lets a recycled view report again.
 */
public class ExposureRelativeLayout extends RelativeLayout {

    /**
     * Kotlin's lazy uses its synchronized mode by default, so the supplier runs once and every
     * getter call returns that same watcher.
     */
    private final Lazy exposureHandlerDelegate = LazyKt.lazy(new ExposureRelativeLayoutSupplier(this));

    public ExposureRelativeLayout(Context context) {
        super(context);
    }

    public ExposureRelativeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private VisibilityWatcher getExposureHandler() {
        // The raw Lazy gives an Object, which is cast back to the watcher.
        return (VisibilityWatcher) this.exposureHandlerDelegate.getValue();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching is often the first use, so this is usually where the lazy watcher is built.
        getExposureHandler().attach();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getExposureHandler().detach();
    }

    @Override
    public void onVisibilityAggregated(boolean z) {
        super.onVisibilityAggregated(z);
        getExposureHandler().setVisible(z);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        getExposureHandler().setActive(z);
    }

    /**
     * Starts a new watch cycle: the next time the view qualifies, the callback fires again.
     */
    public final void startExposureWatch() {
        getExposureHandler().reset();
    }

    /**
     * Checks the view's on-screen share now instead of waiting for the next draw.
     */
    public final void checkExposure() {
        // Calls the watcher's draw hook directly. The same test therefore runs outside a frame,
        // for example right after data is bound.
        getExposureHandler().onPreDraw();
    }

    public final void setExposureCallback(ExposureCallback callback) {
        getExposureHandler().setCallback(callback);
    }

    public final void setShowRatio(float visibleRatioBase) {
        getExposureHandler().setVisibleRatio(visibleRatioBase);
    }
}
