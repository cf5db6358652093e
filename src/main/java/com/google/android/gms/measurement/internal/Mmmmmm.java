/*
 * Holds one string fixed at construction; the value is read back through the static accessor,
 * which takes the holder.
 */
package com.google.android.gms.measurement.internal;

final class Mmmmmm {
    private final String Illllllllllllllllllllllllllll;

    public Mmmmmm(String value) {
        this.Illllllllllllllllllllllllllll = value;
    }

    static String Illllllllllllllllllllllllllll(Mmmmmm holder) {
        return holder.Illllllllllllllllllllllllllll;
    }
}
