// Stand-in (stubs): phenotype flags of play-services-measurement (read by the tree's measurement flag suppliers;
// no registry serves them under this name). Flags come from Google Play services' phenotype provider; without it,
// as here, a flag answers its default. The flags' names and defaults are not in the tree: each answers off (false),
// or 0 where the supplier narrows it to int.
package com.google.android.gms.internal.measurement;

/**
 * Measurement flags answered with their off value.
 */
public final class v6 {

    private v6() {
    }

    public static boolean Illlllllllllllllllllllll() {
        return false;
    }

    public static boolean Illllllllllllllllllllllll() {
        return false;
    }

    public static boolean Illllllllllllllllllllllllll() {
        return false;
    }

    public static long Illlllllllllllllllllllllllll() {
        return 0L;
    }

    public static boolean Illllllllllllllllllllllllllll() {
        return false;
    }
}
