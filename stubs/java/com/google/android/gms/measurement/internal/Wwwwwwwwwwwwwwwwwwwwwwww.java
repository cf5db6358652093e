// Stand-in (stubs): the health monitor of play-services-measurement-impl's persisted config (the tree's log entry
// writer Mmmmmmmm stores error/warning entries in it).
package com.google.android.gms.measurement.internal;

import android.content.SharedPreferences;

import java.util.Random;

/**
 * Counts the entries reported under one name and keeps one of them, each reported entry having
 * the same chance of being the one kept (reservoir sampling).
 */
final class Wwwwwwwwwwwwwwwwwwwwwwww {
    private final Wwwwwwwwwwwwwwwwwwwwww config;
    private final String countKey;
    private final String valueKey;
    private final Random random = new Random();

    Wwwwwwwwwwwwwwwwwwwwwwww(Wwwwwwwwwwwwwwwwwwwwww config, String name) {
        this.config = config;
        this.countKey = name + ":count";
        this.valueKey = name + ":value";
    }

    /** Adds weight to the count; the entry replaces the kept one with chance weight/new count. */
    void Illlllllllllllllllllllllllll(String entry, long weight) {
        SharedPreferences preferences = config.preferences();
        long count = preferences.getLong(countKey, 0) + weight;
        SharedPreferences.Editor editor = preferences.edit().putLong(countKey, count);
        if ((random.nextLong() & Long.MAX_VALUE) % count < weight) {
            editor.putString(valueKey, entry == null ? "" : entry);
        }
        editor.apply();
    }
}
