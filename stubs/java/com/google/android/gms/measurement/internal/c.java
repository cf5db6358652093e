// Stand-in (stubs): the event parameter name table of play-services-measurement-impl that the tree's Mmmmmmmmmm
// labels log lines with (partial: the reserved parameters whose short names are public knowledge).
package com.google.android.gms.measurement.internal;

/**
 * Reserved parameter names: the short name measurement logs and, at the same index, its readable name.
 */
final class c {
    static final String[] Illlllllllllllllllllllllllll = {"_o", "_sn", "_sc", "_si", "_et", "_ev", "_err", "_dbg", "_r", "_c"};
    static final String[] Illllllllllllllllllllllllllll = {"firebase_origin", "firebase_screen", "firebase_screen_class",
            "firebase_screen_id", "engagement_time_msec", "error_value", "error", "ga_debug", "realtime", "firebase_conversion"};

    private c() {
    }
}
