// Stand-in (stubs): the measurement log of play-services-measurement-impl (the tree's Mmmmmmm handles and the
// Mmmmmmmm entry writer call it).
package com.google.android.gms.measurement.internal;

import android.text.TextUtils;
import android.util.Log;

/**
 * Logs measurement messages to the system log under "FA" and, for warnings and errors, hands them
 * to the worker that keeps a sample of them in the persisted config.
 */
final class Mmmm extends Mmmmm {
    private char marker;
    private long version = -1;

    Mmmm(Kkkkkkkkkkkkkkkkkkkkkkkk measurement) {
        super(measurement);
    }

    @Override
    protected boolean Illlllllllllllll() {
        return false;
    }

    String IIlllllllll() {
        return "FA";
    }

    /**
     * Writes the message at the level unless noLog, and, unless noStore, queues a warning or error
     * (level 5 and up, capped at 8) for the persisted config.
     */
    void IIllllll(int level, boolean noLog, boolean noStore, String message, Object arg1, Object arg2, Object arg3) {
        if (!noLog && Log.isLoggable(IIlllllllll(), level)) {
            Log.println(level, IIlllllllll(), Ill(false, message, arg1, arg2, arg3));
        }
        if (!noStore && level >= 5) {
            Illllllllllllllllllllllllllll.post(new Mmmmmmmm(this, Math.min(level, 8), message, arg1, arg2, arg3));
        }
    }

    /** The message followed by ": " and the non-empty arguments, comma separated. */
    static String Ill(boolean persisted, String message, Object arg1, Object arg2, Object arg3) {
        StringBuilder sb = new StringBuilder(message == null ? "" : message);
        String separator = sb.length() > 0 ? ": " : "";
        for (Object arg : new Object[]{arg1, arg2, arg3}) {
            String text = arg == null ? "" : String.valueOf(arg);
            if (!TextUtils.isEmpty(text)) {
                sb.append(separator).append(text);
                separator = ", ";
            }
        }
        return sb.toString();
    }

    static char Illllllllllllll(Mmmm log) {
        return log.marker;
    }

    static void IIlllllll(Mmmm log, char marker) {
        log.marker = marker;
    }

    static long Illlllllllllll(Mmmm log) {
        return log.version;
    }

    static void IIllllllll(Mmmm log, long version) {
        log.version = version;
    }
}
