/*
 * Wraps one named SharedPreferences file with a single editor opened in the constructor. The put
 * methods return this for chaining and only stage values on that editor; nothing is saved until
 * commit, apply or clear, and the getters read saved values, not staged ones.
 */
package com.dalnovel.point;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    public PreferenceHelper(Context context, String fileName, int mode) {
        preferences = context.getSharedPreferences(fileName, mode);
        // Every later call reuses this editor, which the lint check for uncommitted edits would
        // otherwise flag.
        editor = preferences.edit();
    }

    public PreferenceHelper putString(String key, String value) {
        editor.putString(key, value);
        return this;
    }

    public PreferenceHelper putLong(String key, long value) {
        editor.putLong(key, value);
        return this;
    }

    public PreferenceHelper putInt(String key, int value) {
        editor.putInt(key, value);
        return this;
    }

    public PreferenceHelper putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        return this;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public boolean commit() {
        return editor.commit();
    }

    /**
     * True writes synchronously through commit and drops its result; false schedules an
     * asynchronous apply.
     */
    public void clear(boolean isCommit) {
        editor.clear();
        if (isCommit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public void apply() {
        editor.apply();
    }
}
