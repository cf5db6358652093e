/*
 * Stamps a screen's identity and the current time into the trace of its params; both methods
 * return at once when the params are null.
 */
package com.dalnovel.point;

import android.app.Activity;

import com.dalnovel.base.analytics.model.ViewTraceModel;
import com.dalnovel.base.base.entity.model.ViewParamsModel;

/**
 * Fills a screen's trace (its code, name, title and start time), which the next screen takes as its
 * previous view.
 */
public final class ViewTraceUtils {
    private ViewTraceUtils() {
    }

    public static <T extends ViewParamsModel> void initTrace(MvpView<T, ?, ?> view, T params) {
        if (params == null) return;
        // The trace is created when absent, so after this call getViewTraceModel is never null.
        if (params.getViewTraceModel() == null) params.setViewTraceModel(new ViewTraceModel());
        // The start time is reset on every call, so calling this again restarts the clock as well.
        params.getViewTraceModel().setViewCode(view.getViewCode()).setViewName(view.getScreenName())
                .setPageTitle(view.getPageTitle()).setViewStartTime(TimeProvider.getCurrentTime());
    }

    /** Starts the trace's clock again when the screen comes back into view. */
    public static void restartTrace(ViewParamsModel params, Activity topActivity) {
        if (params != null && params.getViewTraceModel() != null) {
            // Only an existing trace is touched; one is not created here.
            params.getViewTraceModel().setViewStartTime(TimeProvider.getCurrentTime());
        }
    }
}
