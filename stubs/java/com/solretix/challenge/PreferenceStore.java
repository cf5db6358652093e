// Stand-in (stubs): part of the Cardinal Mobile SDK (shipped here as com.solretix), which no registry serves.
package com.solretix.challenge;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's stored values (the app id and when it was made), in the app's private preferences.
 */
final class PreferenceStore {

    private final SharedPreferences prefs;

    private PreferenceStore(Context context) {
        prefs = context.getSharedPreferences("CardinalPreferences", Context.MODE_PRIVATE);
    }

    static PreferenceStore getInstance(Context context) {
        return new PreferenceStore(context);
    }

    String getString(String key, String fallback) {
        return prefs.getString(key, fallback);
    }

    long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
