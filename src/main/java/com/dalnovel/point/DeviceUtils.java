/*
 * Reads the secure setting ANDROID_ID through the context's content resolver on every call;
 * nothing is cached.
 */
package com.dalnovel.point;

import android.content.Context;
import android.provider.Settings;

/**
 * The device's identity as the app reports it: the system's ANDROID_ID.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static String getDeviceInfo(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
