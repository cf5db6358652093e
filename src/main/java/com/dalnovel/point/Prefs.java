package com.dalnovel.point;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class Prefs {
    public static void putString(String key, String value, Context context) {
        // apply() writes to disk asynchronously, but the new value is readable at once.
        getSharedPrefs(context).edit().putString(key, value).apply();
    }

    /**
     * Provides a SharedPreferences instance. The usage throughout the app should be consistent,
     * and this method should be always used to access SharedPreferences.
     *
     * @param context Context instance
     * @return SharedPreferences instance
     */
    public static synchronized SharedPreferences getSharedPrefs(Context context) {
        // Created once and cached, so contexts passed on later calls are ignored. synchronized
        // guards this first creation.
        if (sharedPrefs == null) {
            // From API 24 the file lives in device-protected storage, which is readable before the
            // user unlocks. Earlier versions use the app context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Context storageCtx = context.createDeviceProtectedStorageContext();
                sharedPrefs = storageCtx.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
            } else {
                sharedPrefs = context.getApplicationContext().getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
            }
        }
        return sharedPrefs;
    }

    public static String getString(String name, String def, Context context) {
        return getSharedPrefs(context).getString(name, def);
    }

    private static final String PREFS_FILE_NAME = "aegis";
    private static SharedPreferences sharedPrefs = null;
}
