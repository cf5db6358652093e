/*
 * Adds a static queue of Runnables and two boolean flags to the config-wrapping base. The static
 * method runs the queued tasks under the class lock and then sets the queue to null.
 * Illllllllllllllllllllllllll() reads settings from the wrapped config and, when O00000() is true,
 * passes O000() to the flag setter. It then marks the instance as set up.
 */
package com.google.android.gms.analytics;

import com.google.android.gms.internal.gtm.QQOOO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class Illlllllllllllllllllllllllll extends Illlllllllllllllllllllllll {
    private static List<Runnable> Illllllllllllllllllllllll = new ArrayList();
    private boolean Illlllllllllllllllllll;
    private boolean Illlllllllllllllllllllll;
    private Set<?> Illllllllllllllllllllll = new HashSet();

    public Illlllllllllllllllllllllllll(com.google.android.gms.internal.gtm.Illlllllllllllllllllll config) {
        super(config);
    }

    // Runs the queued tasks once, then drops the queue.
    public static void Illlllllllllllllllllllllll() {
        synchronized (Illlllllllllllllllllllllllll.class) {
            if (Illllllllllllllllllllllll != null) {
                for (Runnable pendingTask : Illllllllllllllllllllllll) {
                    pendingTask.run();
                }
                // With the list set to null, later calls skip the loop entirely, so each queued
                // task runs at most once.
                Illllllllllllllllllllllll = null;
            }
        }
    }

    public final void Illllllllllllllllllllllllll() {
        QQOOO settings = Illllllllllllllllllllllllllll().Illlllllllllllllllll();
        settings.O000000();
        if (settings.O00000()) {
            Illlllllllllllllllllllllllll(settings.O000());
        }
        settings.O000000();
        // This flag is set last, after any settings value has been applied.
        this.Illlllllllllllllllllllll = true;
    }

    public final void Illlllllllllllllllllllllllll(boolean enabled) {
        this.Illlllllllllllllllllll = enabled;
    }
}
