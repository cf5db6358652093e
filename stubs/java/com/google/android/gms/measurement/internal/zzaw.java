// Stand-in (stubs): a logged event in play-services-measurement-impl (the tree's Mmmmmmmmmm formats it).
package com.google.android.gms.measurement.internal;

/**
 * One event: its name, parameters and where it came from (origin).
 */
final class zzaw {
    final String Illlllllllllllll;
    final zzau Illllllllllllll;
    final String Illlllllllllll;

    zzaw(String name, zzau params, String origin) {
        this.Illlllllllllllll = name;
        this.Illllllllllllll = params;
        this.Illlllllllllll = origin;
    }

    @Override
    public String toString() {
        return "origin=" + Illlllllllllll + ",name=" + Illlllllllllllll + ",params=" + Illllllllllllll;
    }
}
