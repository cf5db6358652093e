// Stand-in (stubs): phenotype flags of play-services-measurement (read by the tree's measurement flag suppliers;
// no registry serves them under this name). Flags come from Google Play services' phenotype provider; without it,
// as here, a flag answers its default. The flags' names and defaults are not in the tree: each answers off (false),
// or 0 where the supplier narrows it to int.
package com.google.android.gms.internal.measurement;

/**
 * Measurement flags answered with their off value.
 */
public final class c6 {

    private c6() {
    }

    public static boolean Illlllllllllllllllllllllll() {
        return false;
    }

    public static boolean Illllllllllllllllllllllllll() {
        return false;
    }
}
