/*
 * Deprecated interface pairing an int getter with a String setter.
 */
package com.google.android.gms.analytics;

@Deprecated
public interface Illllllllllllllllllllllllll {
    @Deprecated
    int Illlllllllllllllllllllllllll();

    @Deprecated
    void Illllllllllllllllllllllllllll(String value);
}
