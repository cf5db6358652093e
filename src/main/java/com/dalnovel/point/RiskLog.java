/*
 * Writes a throwable's full stack trace to the Android log at the caller's priority, tagged with
 * the source class's simple name.
 */
package com.dalnovel.point;

import android.util.Log;

/**
 * Magnes' logger: writes a throwable at the given log priority, tagged with the class that caught it.
 */
public final class RiskLog {

    private RiskLog() {
    }

    public static void log(Class<?> source, int priority, Throwable throwable) {
        Log.println(priority, source.getSimpleName(), Log.getStackTraceString(throwable));
    }
}
