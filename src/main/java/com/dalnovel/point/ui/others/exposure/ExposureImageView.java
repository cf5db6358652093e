/*
 * An AppCompatImageView that passes its lifecycle and visibility events to a VisibilityWatcher,
 * which carries out the exposure tracking. The watcher is created lazily by WatcherFactory the
 * first time it is needed, then reused. Window attach and detach, aggregated visibility and window
 * focus are forwarded after the superclass handles each one. The public setters send the callback,
 * ratio threshold and delay directly to that watcher.
 */
package com.dalnovel.point.ui.others.exposure;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 提供曝光检测功能的图像视图类。
 * 功能特性：
 * 1. 检测图像视图的曝光状态
 * 2. 支持所有 AppCompatImageView 功能
 * 3. 支持在 XML 中使用
 * 4. 提供曝光阈值、时间限制和回调的自定义
 */
public class ExposureImageView extends AppCompatImageView {

    /**
     * LazyKt.lazy with no mode argument synchronizes creation, so one watcher exists per view; it
     * holds a reference back to this view.
     */
    private final Lazy exposureHandlerDelegate = LazyKt.lazy(new WatcherFactory(this));

    public ExposureImageView(Context context) {
        super(context);
    }

    public ExposureImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private final VisibilityWatcher getExposureHandler() {
        return (VisibilityWatcher) this.exposureHandlerDelegate.getValue();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The superclass completes its attach handling before the watcher is notified.
        getExposureHandler().attach();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Each detach is forwarded, and a later reattach calls attach on the same watcher
        // instance.
        getExposureHandler().detach();
    }

    @Override
    public void onVisibilityAggregated(boolean z) {
        super.onVisibilityAggregated(z);
        // z is true only when this view and every ancestor are visible; it becomes the watcher's
        // visible state.
        getExposureHandler().setVisible(z);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        // z reports whether the containing window has input focus, passed on as the watcher's
        // active state.
        getExposureHandler().setActive(z);
    }

    /**
     * 重置曝光状态。
     */
    public final void resetExposureState() {
        getExposureHandler().reset();
    }

    /**
     * 设置曝光回调。
     *
     * @param callback 新的回调。
     */
    public final void setExposureCallback(ExposureCallback callback) {
        getExposureHandler().setCallback(callback);
    }

    /**
     * 设置判定为“已曝光”的可见比例阈值。
     *
     * @param visibleRatioBase Base visible ratio.
     */
    public final void setShowRatio(float visibleRatioBase) {
        // Forwarded without change; the watcher decides how the ratio is compared against the
        // visible area.
        getExposureHandler().setVisibleRatio(visibleRatioBase);
    }

    /**
     * 设置曝光时间限制。
     */
    public final void setTimeLimit(final int delay) {
        getExposureHandler().setDelay(delay);
    }

    public ExposureImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public void _$_clearFindViewByIdCache() {}

    /** Builds the view's VisibilityWatcher when it is first needed. */
    private static final class WatcherFactory extends Lambda<VisibilityWatcher> implements Function0<VisibilityWatcher> {
        final ExposureImageView outer;

        @Override
        public final VisibilityWatcher invoke() {
            return new VisibilityWatcher(outer);
        }

        WatcherFactory(ExposureImageView outer) {
            // super(0) sets the lambda's arity to zero, matching the no-argument invoke of
            // Function0.
            super(0);
            this.outer = outer;
        }
    }
}
