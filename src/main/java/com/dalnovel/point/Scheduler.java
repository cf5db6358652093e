package com.dalnovel.point;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Creates workers and schedules tasks on them.
 */
public abstract class Scheduler {

    /** Allowed clock drift for periodic tasks, read in minutes from the "rx2.scheduler.drift-tolerance" property. */
    static final long DRIFT_TOLERANCE_NANOSECONDS = TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance",
            15L));

    /**
     * Schedules a periodic task on a newly created worker.
     * <p>
     * There is a risk of leaking if you drop the {@code Disposable} returned by this {@code schedulePeriodically} call because
     * the task holds the worker until the dispose is called and releases the worker.
     * @param run the Runnable instance
     * @param initialDelay the initial delay
     * @param period the repeating period
     * @param unit the unit of measure of the delay parameters
     * @return the Disposable instance to be used for cancelling this scheduled task.
     */
    public Disposable schedulePeriodically(Runnable run, long initialDelay, long period, TimeUnit unit) {
        // A new worker is created for every call and is held until the returned task is disposed.
        final Worker worker = createWorker();

        final Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

        DecoratedRunnable task = new DecoratedRunnable(decoratedRun, worker);

        Disposable d = worker.schedulePeriodically(task, initialDelay, period, unit);
        // If the worker hands back the shared Completions.INSTANCE, that instance is returned as
        // is and the task is never handed out.
        if (d == Completions.INSTANCE) {
            return d;
        }

        // Disposing the returned task marks it disposed and disposes the worker, which also ends
        // the periodic schedule.
        return task;
    }

    /**
     * Schedules a Runnable for execution after the given delay on a newly created worker.
     * @param run the Runnable instance
     * @param delay the time delay
     * @param unit the time unit of the delay
     * @return the Disposable instance to be used for cancelling this scheduled task.
     */
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        final Worker w = createWorker();

        final Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

        // DisposeTask disposes its worker once the run ends, so a one-shot worker is released
        // without help from the caller.
        DisposeTask task = new DisposeTask(decoratedRun, w);


        // The Disposable from the worker is not kept; cancelling goes through the task, which
        // disposes the whole worker.
        w.schedule(task, delay, unit);

        return task;
    }

    /**
     * Schedules a Runnable for execution without any time delay.
     * <p>
     * There is a risk of leaking if you drop the {@code Disposable} returned by this {@code scheduleDirect} call because
     * the task holds the worker until it finishes and releases the worker.
     * @param run the Runnable instance
     * @return the Disposable instance to be used for cancelling this scheduled task.
     */
    public Disposable scheduleDirect(Runnable run) {
        return schedule(run, 0L, TimeUnit.NANOSECONDS);
    }

    /**
     * Returns the 'current time' of the Scheduler in the specified time unit.
     * @param unit the time unit
     * @return the current time.
     */
    public long now(TimeUnit unit) {
        // This clock has millisecond resolution; 1,500 ms converted to nanoseconds is
        // 1,500,000,000.
        return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    /**
     * Creates and returns a Worker, an independent sequential execution context
     * of this Scheduler.
     * <p>All scheduled tasks must rely on Worker to manage these tasks.</p>
     * @return the Worker instance that can be used for scheduling tasks.
     */
    public abstract Scheduler.Worker createWorker();


    /**
     * A worker of a Scheduler that runs the tasks scheduled on it.
     */
    public abstract static class Worker implements Disposable {

        /**
         * Schedules a periodic task on this worker.
         *
         * @param run the Runnable instance
         * @param initialDelay the initial delay
         * @param period the repeating period
         * @param unit the unit of measure of the delay parameters
         * @return the Disposable instance to be used for cancelling this scheduled task
         */
        public Disposable schedulePeriodically(@NonNull Runnable run, long initialDelay, long period, @NonNull TimeUnit unit) {
            final DisposableHolder first = new DisposableHolder();

            // sd starts out holding first, so the handle given to the caller already reaches the
            // first run before any reschedule replaces it.
            final DisposableHolder sd = new DisposableHolder(first);

            final Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

            long periodInNanoseconds = unit.toNanos(period);
            long firstNowNanoseconds = now(TimeUnit.NANOSECONDS);
            // This is an absolute time: now at 1,000 ns with a 500 ns delay gives a start of 1,500
            // ns.
            long firstStartInNanoseconds = firstNowNanoseconds + unit.toNanos(initialDelay);

            PeriodicTask periodicTask = new PeriodicTask(firstStartInNanoseconds, decoratedRun, firstNowNanoseconds,
                    sd, periodInNanoseconds);

            Disposable d = schedule(periodicTask, initialDelay, unit);
            if (d == Completions.INSTANCE) {
                return d;
            }

            // The first handle is only known after schedule returns, so it is filled in here.
            first.replaceDisposable(d);

            return sd;
        }

        /**
         * Schedules a Runnable for execution without any time delay.
         *
         * @param run the Runnable instance, not null
         * @return the Disposable instance to be used for cancelling this scheduled task
         */
        public Disposable schedule(@NonNull Runnable run) {
            return schedule(run, 0L, TimeUnit.NANOSECONDS);
        }

        /**
         * Schedules the specified {@link Runnable} for execution at the specified
         * time delay.
         * @param run the Runnable instance, not null
         * @param delay the time delay
         * @param unit the time unit of the delay
         * @return the Disposable instance to be used for cancelling this scheduled task
         */
        public abstract Disposable schedule(@NonNull Runnable run, long delay, @NonNull TimeUnit unit);

        /**
         * Returns the 'current time' of the Scheduler in the specified time unit.
         * @param unit the time unit
         * @return the current time.
         */
        public long now(TimeUnit unit) {
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }

        /**
         * Reschedules itself after each run, taking each next tick from a fixed start so late runs
         * do not add up.
         */
        final class PeriodicTask implements Runnable {
            final Runnable decoratedRunnable;

            final DisposableHolder sequential;

            final long periodNanoseconds;

            long countRun;

            long lastNowNanoseconds;

            long startInNanoseconds;

            PeriodicTask(long firstStartInNanoseconds, @NonNull Runnable runnable, long firstNowNanoseconds,
                         @NonNull DisposableHolder sd, long periodNanoseconds) {
                this.decoratedRunnable = runnable;
                this.sequential = sd;
                this.periodNanoseconds = periodNanoseconds;
                this.lastNowNanoseconds = firstNowNanoseconds;
                this.startInNanoseconds = firstStartInNanoseconds;
            }

            @Override
            public void run() {
                decoratedRunnable.run();

                // Once sd is disposed the chain stops and nothing more is scheduled.
                if (!sequential.isDisposed()) {
                    long nextTick;

                    final long nowNoSeconds = now(TimeUnit.NANOSECONDS);

                    // The clock moved back by more than the tolerance, or forward by more than one
                    // period plus the tolerance, so the schedule is rebased on the current time.
                    if (nowNoSeconds + DRIFT_TOLERANCE_NANOSECONDS < lastNowNanoseconds
                            || nowNoSeconds >= lastNowNanoseconds + periodNanoseconds + DRIFT_TOLERANCE_NANOSECONDS) {
                        nextTick = nowNoSeconds + periodNanoseconds;
                     /*
                     * Shift the start point back by the drift as if the whole thing
                     * started count periods ago.
                     */
                        startInNanoseconds = nextTick - (periodNanoseconds * (++countRun));
                    } else {
                        // With a start of 1,500, a period of 1,000 and countRun becoming 3, the
                        // next tick is 4,500 however late this run was.
                        nextTick = startInNanoseconds + (++countRun) * periodNanoseconds;
                    }
                    // Kept so the next run can detect a clock jump.
                    lastNowNanoseconds = nowNoSeconds;

                    // This can be zero or negative when a run overran its period.
                    long delay = nextTick - nowNoSeconds;
                    // Swapping in the newest handle lets disposing sd cancel the pending run.
                    sequential.replaceDisposable(Worker.this.schedule(this, delay, TimeUnit.NANOSECONDS));
                }
            }
        }
    }

    /**
     * Runs its Runnable once and then releases the worker.
     */
    final static class DisposeTask implements Runnable, Disposable {
        final Runnable decoratedRunnable;
        final Worker worker;
        Thread runner;
        DisposeTask(Runnable decoratedRunnable, Worker worker) {
            this.decoratedRunnable = decoratedRunnable;
            this.worker = worker;
        }

        @Override
        public void run() {
            // Recorded so that dispose can tell whether it is being called from the running
            // thread.
            runner = Thread.currentThread();
            try {
                decoratedRunnable.run();
            } finally {
                // Runs in finally, so the worker is released even when the Runnable throws.
                dispose();
                runner = null;
            }
        }

        @Override
        public void dispose() {
            // A call from inside the run on an Interruptible worker calls interrupt() instead of
            // disposing the worker.
            if (runner == Thread.currentThread() && worker instanceof Interruptible) {
                ((Interruptible)worker).interrupt();
            } else {
                worker.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return worker.isDisposed();
        }
    }

    static class DecoratedRunnable implements Runnable, Disposable {
        final Runnable delegate;

        final Worker worker;

        /**
         * Volatile because dispose may set it from another thread while run reads it on the
         * worker.
         */
        volatile boolean disposed;

        DecoratedRunnable(Runnable delegate, Worker worker) {
            this.delegate = delegate;
            this.worker = worker;
        }

        @Override
        public void run() {
            // After dispose, later periodic calls do nothing.
            if (disposed) {
                return;
            }
            try {
                delegate.run();
            } catch (Throwable t) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(t);
                // The worker is disposed before the error is rethrown, so a failed task still
                // releases it.
                worker.dispose();
                throw ExceptionHelper.wrapOrThrow(t);
            }
        }

        @Override
        public void dispose() {
            disposed = true;
            worker.dispose();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
