// Stand-in (stubs): the event name table of play-services-measurement-impl that the tree's Mmmmmmmmmm labels log
// lines with (partial: the reserved events whose short names are public knowledge).
package com.google.android.gms.measurement.internal;

/**
 * Reserved event names: the short name measurement logs and, at the same index, its readable name.
 */
final class b {
    static final String[] Illllllllllllllllllllllllll = {"_e", "_s", "_f", "_v", "_vs", "_iap", "_ab", "_cd", "_ou", "_err"};
    static final String[] Illllllllllllllllllllllllllll = {"user_engagement", "session_start", "first_open", "first_visit",
            "screen_view", "in_app_purchase", "app_background", "app_clear_data", "os_update", "error"};

    private b() {
    }
}
