/*
 * Logging front end bound to one logger, with a level and two flags fixed at construction. The
 * shorter overloads fill the missing arguments with null and delegate to the four-argument form.
 * That form hands the level, both flags, the message and all three arguments to the logger in one
 * call.
 */
package com.google.android.gms.measurement.internal;

public final class Mmmmmmm {
    final Mmmm Illlllllllllllllllllllllll;
    private final int Illllllllllllllllllllllllllll;
    private final boolean Illlllllllllllllllllllllllll;
    private final boolean Illllllllllllllllllllllllll;

    public final void Illlllllllllllllllllllllll(String message, Object arg1, Object arg2, Object arg3) {
        Illlllllllllllllllllllllll.IIllllll(Illllllllllllllllllllllllllll, Illlllllllllllllllllllllllll, Illllllllllllllllllllllllll, message, arg1, arg2, arg3);
    }

    public final void Illllllllllllllllllllllllll(String message, Object arg1, Object arg2) {
        Illlllllllllllllllllllllll(message, arg1, arg2, null);
    }

    public final void Illlllllllllllllllllllllllll(String message, Object arg1) {
        Illlllllllllllllllllllllll(message, arg1, null, null);
    }

    public final void Illllllllllllllllllllllllllll(String message) {
        Illlllllllllllllllllllllll(message, null, null, null);
    }

    /**
     * The constructor is package-private, so only code in this package creates these objects, and
     * since every field is final each instance keeps one level and one pair of flags.
     */
    Mmmmmmm(Mmmm logger, int logLevel, boolean dryRun, boolean throttled) {
        this.Illlllllllllllllllllllllll = logger;
        this.Illllllllllllllllllllllllllll = logLevel;
        this.Illlllllllllllllllllllllllll = dryRun;
        this.Illllllllllllllllllllllllll = throttled;
    }
}
