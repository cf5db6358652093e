/*
 * Runs work on Android's main thread through one shared Handler bound to the main Looper, and each
 * of the four static accessors returns the same singleton. A worker posts every task as a Task
 * whose message token is the worker itself. Disposing the worker therefore clears all of its
 * pending posts at once, while disposing one Task removes only that post. Tasks are posted at an
 * absolute uptime, so tasks due at the same moment run in the order they were posted.
 */
package com.dalnovel.point;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

/**
 * Scheduler that runs tasks on Android's main Looper; a worker's tasks run in the order given.
 */
public final class MainThreadScheduler extends Scheduler {
    private static final MainThreadScheduler INSTANCE = new MainThreadScheduler();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static Scheduler mainThread() {
        return INSTANCE;
    }

    public static Scheduler get() {
        return INSTANCE;
    }

    public static Scheduler main() {
        return INSTANCE;
    }

    public static Scheduler getInstance() {
        return INSTANCE;
    }

    @Override
    public Worker createWorker() {
        return new Worker() {
            // Once this is set, schedule posts nothing more, and dispose has already removed the
            // tasks that were still queued.
            volatile boolean disposed;

            @Override
            public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                if (disposed) {
                    return Completions.INSTANCE;
                }
                Task task = new Task(run, this);
                // The worker is the message token, so dispose removes every task it still holds.
                handler.postAtTime(task, this, android.os.SystemClock.uptimeMillis() + Math.max(0L, unit.toMillis(delay)));
                return task;
            }

            @Override
            public void dispose() {
                disposed = true;
                handler.removeCallbacksAndMessages(this);
            }

            @Override
            public boolean isDisposed() {
                return disposed;
            }
        };
    }

    /** A posted task; disposing it takes it off the queue. */
    private final class Task implements Runnable, Disposable {
        final Runnable run;
        final Object token;
        /**
         * run checks this flag because removeCallbacks cannot reach a Task that has already been
         * taken off the queue and is about to run.
         */
        volatile boolean disposed;

        Task(Runnable run, Object token) {
            this.run = run;
            this.token = token;
        }

        @Override
        public void run() {
            if (!disposed) {
                run.run();
            }
        }

        @Override
        public void dispose() {
            disposed = true;
            // Removing by both the task and its worker token leaves the worker's other posts in
            // place.
            handler.removeCallbacks(this, token);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
