/*
 * Wraps BaseLogger in a lazily created singleton whose constructor calls
 * BaseLogger.setEnabled(true). logMessage, recordEventAlways and recordEvent check
 * BaseLogger.enabled. Before delegating to the superclass, they look up the SDK app id through
 * LoggerFactory and write it, with a fixed mutator string, into BaseLogger's static fields, so
 * those fields reflect the most recent call. sendLogs, loadStoredLogs and clearStoredLogs delegate
 * without that setup. The static guardState and guardParity counters are rewritten on each call,
 * and their parity picks between branches.
 */
package com.solretix.challenge;

/**
 * Process-wide singleton logger (Cardinal's logger); every log call sets the shared BaseLogger
 * identifier (the SDK app id of the context the session holds) and mutator before delegating.
 */
public class SdkLogger extends BaseLogger {
    // Counters driving the opaque branch checks below
    private static int guardState = 1;
    /**
     * Starts at 0, Java's default for an uninitialized static int.
     */
    private static int guardParity;
    /**
     * volatile ensures that once getInstance publishes the instance, other threads see it fully
     * constructed.
     */
    private static volatile SdkLogger instance;

    /**
     * Throws if an instance is already published, so only the first getInstance call can build
     * one.
     */
    private SdkLogger() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance.");
        }
        BaseLogger.setEnabled(true);
    }

    /**
     * Double-checked locking: the unsynchronized read is the fast path, and the second check under
     * the class lock stops two racing threads from each creating an instance.
     */
    public static SdkLogger getInstance() {
        if (instance == null) {
            synchronized (SdkLogger.class) {
                if (instance == null) {
                    instance = new SdkLogger();
                }
            }
        }
        return instance;
    }

    /**
     * Records a plain event with a null data map only when logging is enabled; otherwise nothing
     * reaches BaseLogger.
     */
    public final void logMessage(String eventId, String payload) {
        int i = guardState;
        int i1 = i & ~0x35 | ~i & 0x35;
        int i2 = -(-((i & 0x35) << 1));
        int i3 = (i1 & i2) + (i2 | i1);
        guardParity = i3 % 128;
        int i4 = i3 % 2;
        if (BaseLogger.enabled) {
            int i5 = guardState + 57 - 1;
            int i6 = (i5 & ~0) + (i5 | 0xffffffff);
            guardParity = i6 % 128;
            if (i6 % 2 != 0) {
                LoggerFactory.getInstance();
                // The app id is looked up again on every call from the context held in
                // LoggerFactory.sharedContextRef, so each entry uses whatever context is held at
                // that moment.
                BaseLogger.identifier = LoggerFactory.getSdkAppId(LoggerFactory.sharedContextRef.get());
                // The mutator is a fixed literal, rewritten on each call alongside the identifier.
                BaseLogger.mutator = "CardinalLoggerV1";
                // Passes a null data map; use recordEventAlways when extra data must be attached.
                super.recordEventAlways(eventId, payload, null);
                try {
                    int i7 = 60 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                LoggerFactory.getInstance();
                BaseLogger.identifier = LoggerFactory.getSdkAppId(LoggerFactory.sharedContextRef.get());
                BaseLogger.mutator = "CardinalLoggerV1";
                super.recordEventAlways(eventId, payload, null);
            }
        }
        int i5 = guardParity;
        int i6 = i5 & ~0x2f | ~i5 & 0x2f;
        int i7 = -(-((i5 & 0x2f) << 1));
        int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
        guardState = i8 % 128;
        if (i8 % 2 == 0) {
            try {
                int i9 = 38 / 0;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public final void recordEventAlways(String eventId, String payload, String dataMap) {
        // Same identifier and mutator setup as logMessage, with the caller's dataMap passed through to
        // BaseLogger.
        int i = guardParity + 50;
        int i1 = 1;
        int i2 = i - 1;
        guardState = i2 % 128;
        int i3 = i2 % 2;
        // When logging is disabled, the identifier update and the delegate call are both skipped.
        if (BaseLogger.enabled) {
            int i4 = guardParity;
            int i5 = i4 & 0x4b;
            int i6 = ((i4 ^ 0x4b | i5) << 1) - ~-((i4 | 0x4b) & ~i5) - 1;
            guardState = i6 % 128;
            int i7 = i6 % 2;
            LoggerFactory.getInstance();
            BaseLogger.identifier = LoggerFactory.getSdkAppId(LoggerFactory.sharedContextRef.get());
            BaseLogger.mutator = "CardinalLoggerV1";
            // dataMap is forwarded unchanged, including null.
            super.recordEventAlways(eventId, payload, dataMap);
            int i8 = guardState;
            int i9 = ((i8 | 0x3b) << 1) - ~-(~i8 & 0x3b | i8 & ~0x3b) - 1;
            guardParity = i9 % 128;
            int i10 = i9 % 2;
        }
        int i4 = guardState;
        int i5 = i4 & 0x4b;
        int i6 = ((i4 ^ 0x4b | i5) << 1) - ((i4 | 0x4b) & ~i5);
        guardParity = i6 % 128;
        if ((i6 % 2 == 0 ? 0 : i1) == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final void recordEvent(String errorCode, String errorMessage, String payload) {
        // Error entries go through the same per-call identifier setup; nothing is logged when disabled.
        int i = guardParity + 62;
        int i1 = (i & ~0) + (i | 0xffffffff);
        guardState = i1 % 128;
        int i2 = i1 % 2;
        // As in the other logging methods, the enabled flag is read at call time rather than
        // cached.
        if (BaseLogger.enabled) {
            int i3 = guardParity + 16 - 1;
            guardState = i3 % 128;
            int i4 = i3 % 2;
            LoggerFactory.getInstance();
            BaseLogger.identifier = LoggerFactory.getSdkAppId(LoggerFactory.sharedContextRef.get());
            BaseLogger.mutator = "CardinalLoggerV1";
            // errorCode and errorMessage pass through as given. RequestValidator supplies the
            // numeric error code converted with String.valueOf.
            super.recordEvent(errorCode, errorMessage, payload);
            int i5 = guardState + 107;
            guardParity = i5 % 128;
            int i6 = i5 % 2;
        }
        int i3 = guardState;
        int i4 = i3 & 9;
        int i5 = -(-(i3 ^ 9 | i4));
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        guardParity = i6 % 128;
        if (i6 % 2 == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final void sendLogs(String eventName) {
        // Unlike the other log methods this does not check enabled or reset the identifier and mutator;
        // BaseLogger decides.
        int i = guardState;
        int i1 = (i ^ 0x57) + ((i & 0x57) << 1);
        guardParity = i1 % 128;
        boolean z = i1 % 2 != 0;
        // The superclass call runs before the counters are inspected again, so the send happens
        // whatever parity the first check gave.
        super.sendLogs(eventName);
        if (z) {
            try {
                int i3 = 92 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i3 = guardState;
        int i4 = i3 & 0xb;
        int i5 = ((i3 | 0xb) & ~i4) - ~(i4 << 1) - 1;
        guardParity = i5 % 128;
        if (i5 % 2 != 0) {
            try {
                int i6 = 82 / 0;
                return;
            } catch (Throwable th2) {
                throw th2;
            }
        }
    }

    @Override
    public final LogJsonArray loadStoredLogs() {
        // Both branches call super.loadStoredLogs(); only the odd-parity branch returns its result.
        int i = guardParity;
        int i1 = ((i | 0x11) << 1) - (i ^ 0x11);
        guardState = i1 % 128;
        if (i1 % 2 != 0) {
            LogJsonArray config = super.loadStoredLogs();
            int i2 = guardState;
            int i3 = i2 & 0x11;
            int i4 = ((i2 | 0x11) & ~i3) - ~(i3 << 1) - 1;
            guardParity = i4 % 128;
            int i5 = i4 % 2;
            // The superclass result is returned as is, with no wrapping or copying in this method.
            return config;
        }
        super.loadStoredLogs();
        try {
            throw null;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    @Override
    public final void clearStoredLogs() {
        int i = guardParity;
        int i1 = (i ^ 0x7b) + ((i & 0x7b) << 1);
        guardState = i1 % 128;
        boolean z = i1 % 2 == 0;
        // Clearing delegates straight to BaseLogger without checking enabled, so stored logs are
        // cleared even while logging is off.
        super.clearStoredLogs();
        if (z) {
            try {
                int i3 = 48 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i3 = guardParity + 88 - 1;
        guardState = i3 % 128;
        if (i3 % 2 == 0) {
            try {
                int i4 = 48 / 0;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }
}
