// Stand-in (stubs): the measurement instance of play-services-measurement-impl (what the tree's components and
// log writer call on it: component counting, the persisted config, the process config, the worker).
package com.google.android.gms.measurement.internal;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One measurement instance of the app: it counts its components as they are made and initialised,
 * keeps the persisted config and runs deferred work (such as persisting error log entries) on one
 * worker thread.
 */
final class Kkkkkkkkkkkkkkkkkkkkkkkk {
    private final Context context;
    private final Config config;
    private final Wwwwwwwwwwwwwwwwwwwwww persistedConfig;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "Measurement Worker");
        thread.setDaemon(true);
        return thread;
    });
    int created;
    int initialized;

    Kkkkkkkkkkkkkkkkkkkkkkkk(Context context) {
        this.context = context.getApplicationContext();
        this.config = new Config(this.context);
        this.persistedConfig = new Wwwwwwwwwwwwwwwwwwwwww(this);
        post(persistedConfig::preferences);
    }

    /** A component was made. */
    void Illllllllllllllllllll() {
        created++;
    }

    /** A component finished its initialisation. */
    void Illllllllllllllllllllll() {
        initialized++;
    }

    Wwwwwwwwwwwwwwwwwwwwww IIllllll() {
        return persistedConfig;
    }

    Config Illl() {
        return config;
    }

    Context Illlllllllllllllllllllllll() {
        return context;
    }

    void post(Runnable task) {
        worker.execute(task);
    }

    /** What measurement reads about the process it runs in. */
    static final class Config {
        private final Context context;
        private Boolean mainProcess;

        Config(Context context) {
            this.context = context;
        }

        /** Whether this is the app's main process (its name is the application's process name). */
        synchronized boolean IIllll() {
            if (mainProcess == null) {
                ApplicationInfo info = context.getApplicationInfo();
                mainProcess = info == null || Build.VERSION.SDK_INT < 28 || Application.getProcessName().equals(info.processName);
            }
            return mainProcess;
        }

        /** The measurement library version the log entries carry. */
        long Illllllllllll() {
            return 64000L;
        }
    }
}
