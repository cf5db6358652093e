/*
 * init and create share two static fields: init stores a screen name and the wall-clock time, and
 * create and ensure read them back, so they describe whichever screen called init last.
 */
package com.dalnovel.point;

import android.app.Activity;

import com.dalnovel.base.analytics.model.ViewTraceModel;
import com.dalnovel.base.base.entity.model.ViewParamsModel;

/**
 * Clock of the screens: records when the screen being created started, and gives screens without
 * passed params a model carrying that start.
 */
public final class TimeProvider {
    /**
     * Process-wide; before any init, screenName is null and startTime is 0.
     */
    private static String screenName;
    private static long startTime;

    private TimeProvider() {
    }

    public static long getCurrentTime() {
        // Wall-clock milliseconds, which can jump if the system clock is changed.
        return System.currentTimeMillis();
    }

    /** Records the start of the screen being created. */
    public static void init(Activity activity, boolean isLauncher, String name) {
        screenName = name;
        startTime = getCurrentTime();
    }

    /** A params model for the screen just recorded. */
    public static ViewParamsModel create() {
        // A new trace model is built on each call, carrying the name and time from the last init.
        return new ViewParamsModel(new ViewTraceModel().setViewName(screenName).setViewStartTime(startTime));
    }

    public static ViewParamsModel ensure(ViewParamsModel model) {
        // A passed model is returned as is; only null is replaced.
        return model != null ? model : create();
    }
}
