/*
 * Sends debug, warning and error messages to Android's log under one fixed tag; the error form
 * attaches the throwable's stack trace.
 */
package com.dalnovel.point;

import android.util.Log;

/**
 * The app's debug log: one tag for every message, so the app's own traces can be filtered.
 */
public final class Logger {
    private static final String TAG = "Point";

    private Logger() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }

    public static void e(Throwable throwable, String message) {
        Log.e(TAG, message, throwable);
    }
}
