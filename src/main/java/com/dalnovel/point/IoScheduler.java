/*
 * Hands out one shared scheduler through four accessors; createWorker gives every worker its own
 * single-thread scheduled executor. A task is queued with a delay and returns a handle that
 * cancels just that task, while disposing the worker shuts the executor down, interrupting its
 * running task and dropping queued ones.
 */
package com.dalnovel.point;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Scheduler for blocking and timed work: each worker owns one daemon background thread, so its
 * tasks run in order off the main thread; disposing the worker stops the thread.
 */
public final class IoScheduler extends Scheduler {
    private static final IoScheduler INSTANCE = new IoScheduler();
    /**
     * Numbers threads across all workers: the first is io-1, the next io-2, and so on.
     */
    private static final AtomicInteger COUNT = new AtomicInteger();

    public static Scheduler io() {
        return INSTANCE;
    }

    public static Scheduler getInstance() {
        return INSTANCE;
    }

    public static Scheduler ioThread() {
        return INSTANCE;
    }

    public static Scheduler getScheduler() {
        return INSTANCE;
    }

    @Override
    public Worker createWorker() {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "io-" + COUNT.incrementAndGet());
            // Daemon threads do not keep the process alive when a worker is never disposed.
            t.setDaemon(true);
            return t;
        });
        return new Worker() {
            @Override
            public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                ScheduledFuture<?> future;
                try {
                    future = executor.schedule(run, delay, unit);
                } catch (RejectedExecutionException disposed) {
                    // After dispose the executor rejects new work; the task is dropped and this
                    // shared value is returned in place of a handle.
                    return Completions.INSTANCE;
                }
                return new Disposable() {
                    @Override
                    public void dispose() {
                        // False lets a task that has already started run to the end; only a
                        // waiting task is stopped.
                        future.cancel(false);
                    }

                    @Override
                    public boolean isDisposed() {
                        // True once the task ran, failed or was cancelled.
                        return future.isDone();
                    }
                };
            }

            @Override
            public void dispose() {
                executor.shutdownNow();
            }

            @Override
            public boolean isDisposed() {
                return executor.isShutdown();
            }
        };
    }
}
