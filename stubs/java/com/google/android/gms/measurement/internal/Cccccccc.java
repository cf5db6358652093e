// Stand-in (stubs): holder of the measurement flag configuration of play-services-measurement-impl.
package com.google.android.gms.measurement.internal;

/**
 * The process-wide configuration the flag suppliers read; unset (null) until a measurement service
 * sets one, which no service in this app does.
 */
final class Cccccccc {
    static volatile Ccccccccc Illllllllllllllllllllllllll;

    private Cccccccc() {
    }
}
