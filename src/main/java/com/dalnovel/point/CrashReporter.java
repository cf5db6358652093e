/*
 * A process-wide singleton that forwards a caught Throwable to the log sink, tagged with this
 * class. It neither rethrows nor records anything else.
 */
package com.dalnovel.point;

/**
 * Reports problems the app recovers from, through the app's log sink.
 */
public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void report(Throwable throwable) {
        LogUtil.logException(CrashReporter.class, throwable);
    }
}
