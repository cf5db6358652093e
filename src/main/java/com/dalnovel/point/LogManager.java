/*
 * Lazy singleton, created on the first getInstance() through the holder class, that runs work on
 * the Android main thread.
 */
package com.dalnovel.point;

import android.os.Handler;
import android.os.Looper;

public class LogManager {

    private static class SingletonHolder {
        private static LogManager INSTANCE = new LogManager();
    }

    public static LogManager getInstance() {
        return LogManager.SingletonHolder.INSTANCE;
    }

    private Handler mainHandler;

    private LogManager() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public void postDelayed(final Runnable r, long delayMillis) {
        mainHandler.postDelayed(r, delayMillis);
    }

    public void runOnUiThread(final Runnable r) {
        // On the main thread already, the runnable runs right away. Otherwise it is queued on the
        // main looper to run later.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }
}
