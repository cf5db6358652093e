/*
 * Static checks on whether a context can still show UI, and on whether and how the device is
 * online. getNetworkType runs the two network checks against the application instance.
 */
package com.dalnovel.point;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether a screen can still be used, and the state of the device's network connection.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** False for an activity that is finishing or destroyed; other contexts count as alive. */
    public static boolean isAlive(Context context) {
        // An activity past finish() or onDestroy must not be drawn on; a null context counts as
        // not alive.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    /**
     * Null when the connectivity service is missing or no network is active; both callers treat
     * null as offline.
     */
    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        // The type is checked only for a connected network, so a Wi-Fi link that is still
        // connecting does not count as Wi-Fi.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** The kind of connection the app is on, sent with requests: "WIFI", "MOBILE" or "NONE". */
    public static String getNetworkType() {
        // Needs AppInfoHolder.onCreate to have run, since the application instance is null before
        // then.
        Context context = AppInfoHolder.getInstance();
        if (!isNetworkConnected(context)) {
            return "NONE";
        }
        // Example: a phone connected over mobile data passes the first check, fails the Wi-Fi
        // check and gets "MOBILE".
        return isWifiConnected(context) ? "WIFI" : "MOBILE";
    }
}
