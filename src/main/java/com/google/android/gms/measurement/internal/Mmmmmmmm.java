/*
 * Runnable that appends one formatted log line to a persisted store, first filling in the logger's
 * marker character and version number if they are still unset.
 */
package com.google.android.gms.measurement.internal;

import android.util.Log;

final class Mmmmmmmm implements Runnable {
    final Mmmm Illllllllll;
    final int Illlllllllllllll;
    final String Illllllllllllll;
    final Object Illlllllllllll;
    final Object Illllllllllll;
    final Object Illlllllllll;

    @Override
    public final void run() {
        Wwwwwwwwwwwwwwwwwwwwww persistedConfig = Illllllllll.Illllllllllllllllllllllllllll.IIllllll();
        // Until the persisted config reports that it is initialized, the entry is dropped and an
        // error-priority line goes to logcat instead (6 is Log.ERROR).
        if (!persistedConfig.Illlllllllllllll()) {
            Log.println(6, Illllllllll.IIlllllllll(), "Persisted config not initialized. Not logging error/warn");
            return;
        }
        // A zero char means no marker has been set yet; it becomes 'C' or 'c' depending on the
        // boolean returned by the nested call.
        if (Mmmm.Illllllllllllll(Illllllllll) == '\0') {
            Mmmm target = Illllllllll;
            if (target.Illllllllllllllllllllllllllll.Illl().IIllll()) {
                target.Illllllllllllllllllllllllllll.Illlllllllllllllllllllllll();
                Mmmm.IIlllllll(target, 'C');
            } else {
                target.Illllllllllllllllllllllllllll.Illlllllllllllllllllllllll();
                Mmmm.IIlllllll(target, 'c');
            }
        }
        // A negative value means the version is unset, so 64000 is stored in its place.
        if (Mmmm.Illlllllllllll(Illllllllll) < 0L) {
            Mmmm target = Illllllllll;
            target.Illllllllllllllllllllllllllll.Illl().Illllllllllll();
            Mmmm.IIllllllll(target, 64000L);
        }
        // One character per log level
        char charAt = "01VDIWEA?".charAt(Illlllllllllllll);
        char marker = Mmmm.Illllllllllllll(Illllllllll);
        long version = Mmmm.Illlllllllllll(Illllllllll);
        String formatted = Mmmm.Ill(true, Illllllllllllll, Illlllllllllll, Illllllllllll, Illlllllllll);
        // For example, level 5, marker 'c', version 64000 and formatted text 'x' produce
        // '2Wc64000:x'.
        StringBuilder sb = new StringBuilder("2");
        sb.append(charAt);
        sb.append(marker);
        sb.append(version);
        sb.append(":");
        sb.append(formatted);
        String entry = sb.toString();
        // Longer entries are truncated to exactly their first 1024 characters.
        if (entry.length() > 1024) {
            entry = entry.substring(0, 1024);
        }
        Wwwwwwwwwwwwwwwwwwwwwwww errorStore = persistedConfig.Illllllllllllllllllllllll;
        if (errorStore != null) {
            errorStore.Illlllllllllllllllllllllllll(entry, 1L);
        }
    }

    Mmmmmmmm(Mmmm logger, int level, String message, Object arg1, Object arg2, Object arg3) {
        this.Illllllllll = logger;
        this.Illlllllllllllll = level;
        this.Illllllllllllll = message;
        this.Illlllllllllll = arg1;
        this.Illllllllllll = arg2;
        this.Illlllllllll = arg3;
    }
}
