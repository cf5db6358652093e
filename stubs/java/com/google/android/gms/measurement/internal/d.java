// Stand-in (stubs): the user property name table of play-services-measurement-impl that the tree's Mmmmmmmmmm
// labels log lines with (partial: the reserved properties whose short names are public knowledge).
package com.google.android.gms.measurement.internal;

/**
 * Reserved user property names: the short name measurement logs and, at the same index, its readable name.
 */
final class d {
    static final String[] Illlllllllllllllllllllllllll = {"_fot", "_sid", "_sno", "_lte", "_fi"};
    static final String[] Illllllllllllllllllllllllllll = {"first_open_time", "ga_session_id", "ga_session_number",
            "lifetime_user_engagement", "first_open_after_install"};

    private d() {
    }
}
