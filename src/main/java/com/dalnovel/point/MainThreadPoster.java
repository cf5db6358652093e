/*
 * Process-wide singleton that posts runnables to the main looper through a lazily created Handler.
 * It can also tell whether the caller is on the main thread.
 */
package com.dalnovel.point;

import android.os.Handler;
import android.os.Looper;

public class MainThreadPoster {

    private final Object lock = new Object();
    private volatile Handler mainHandler;

    public static MainThreadPoster getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final MainThreadPoster instance = new MainThreadPoster();
    }

    private MainThreadPoster() {
    }

    public void post(Runnable runnable) {
        // Double-checked locking. The volatile field publishes the Handler to other threads, and
        // the lock ensures only one is created.
        if (mainHandler == null) {
            synchronized(lock) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        mainHandler.post(runnable);
    }

    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
