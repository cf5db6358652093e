/*
 * FrameLayout that passes its window attach and detach, its aggregated visibility and its window
 * focus to a VisibilityWatcher, along with the caller's ExposureCallback. Kotlin's lazy creates
 * the watcher from an ExposureLayoutSupplier given this layout, on the first of these calls.
 */
package com.dalnovel.point.ui.others.exposure;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Frame layout that reports, through its callback, the first time it is attached, visible and on
 * screen.
 */
public class ExposureLayout extends FrameLayout {

    /**
     * The Lazy is untyped, so getExposureHandler casts its value to VisibilityWatcher.
     */
    private final Lazy exposureHandlerDelegate = LazyKt.lazy(new ExposureLayoutSupplier(this));

    public ExposureLayout(Context context) {
        super(context);
    }

    public ExposureLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private VisibilityWatcher getExposureHandler() {
        return (VisibilityWatcher) this.exposureHandlerDelegate.getValue();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each override calls super first and then informs the watcher.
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
        // The value covers this view and its ancestors, not only its own visibility flag.
        getExposureHandler().setVisible(z);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        // Window focus goes to the watcher as its active state.
        getExposureHandler().setActive(z);
    }

    public final void setExposureCallback(ExposureCallback callback) {
        getExposureHandler().setCallback(callback);
    }
}
