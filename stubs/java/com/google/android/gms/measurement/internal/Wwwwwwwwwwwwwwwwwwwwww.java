// Stand-in (stubs): the persisted config of play-services-measurement-impl (the tree's log entry writer
// Mmmmmmmm reads it).
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Measurement's own preferences file; usable once opened, which the measurement worker does first
 * when the measurement instance starts.
 */
final class Wwwwwwwwwwwwwwwwwwwwww {
    private final Kkkkkkkkkkkkkkkkkkkkkkkk measurement;
    private SharedPreferences preferences;
    /** The sampled error/warning entries of the log. */
    final Wwwwwwwwwwwwwwwwwwwwwwww Illllllllllllllllllllllll;

    Wwwwwwwwwwwwwwwwwwwwww(Kkkkkkkkkkkkkkkkkkkkkkkk measurement) {
        this.measurement = measurement;
        this.Illllllllllllllllllllllll = new Wwwwwwwwwwwwwwwwwwwwwwww(this, "health_monitor");
    }

    /** Whether the preferences are open. */
    synchronized boolean Illlllllllllllll() {
        return preferences != null;
    }

    synchronized SharedPreferences preferences() {
        if (preferences == null) {
            preferences = measurement.Illlllllllllllllllllllllll()
                    .getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        }
        return preferences;
    }
}
