/*
 * Wraps a config object. Two values read from the config go to the superclass constructor, and the
 * config itself is kept so that Illllllllllllllllllllllllllll() can return it.
 */
package com.google.android.gms.analytics;

public class Illlllllllllllllllllllllll extends Illlllllllllllllllllll<Illlllllllllllllllllllllll> {
    private final com.google.android.gms.internal.gtm.Illlllllllllllllllllll Illlllllllllllllllllllllll;

    public Illlllllllllllllllllllllll(com.google.android.gms.internal.gtm.Illlllllllllllllllllll config) {
        // Both values are read from config before it is stored, so a null config fails here with a
        // NullPointerException.
        super(config.Illllllllllllllllllllll(), config.Illlllllllllllllllllllllll());
        this.Illlllllllllllllllllllllll = config;
    }

    final com.google.android.gms.internal.gtm.Illlllllllllllllllllll Illllllllllllllllllllllllllll() {
        return this.Illlllllllllllllllllllllll;
    }
}
