/*
 * Emits 0, 1, 2, … to a subscriber from a scheduler-driven periodic task: the first value after
 * initialDelay, then one every period in unit. Each subscription builds its own IntervalTask,
 * which is both the scheduled Runnable and the Disposable handed downstream. The scheduler's
 * handle is stored in the task, so disposing the task goes through DisposableHelper on that stored
 * handle.
 */
package com.dalnovel.point;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 创建一个发送无限整数序列的 Observable，它发出的整数序列在一个可配置的初始延时之后每隔一段时间。
 */
public final class IntervalObservable extends Observable<Long> {
    final Scheduler scheduler;
    final long initialDelay;
    final long period;
    final TimeUnit unit;

    public IntervalObservable(long initialDelay, long period,
                              TimeUnit unit, Scheduler scheduler) {
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(StreamObserver<? super Long> s) {
        IntervalTask task = new IntervalTask(s);
        // onSubscribe runs before scheduling, so the subscriber holds the Disposable before any
        // onNext can arrive.
        s.onSubscribe(task);
        task.setResource(scheduler.schedulePeriodically(task, initialDelay, period, unit));
    }

    static final class IntervalTask extends AtomicReference<Disposable> implements Disposable, Runnable {
        private static final long serialVersionUID = 346773832286157679L;

        final StreamObserver<? super Long> downstream;

        /**
         * Per-subscription counter, touched only by run; post-increment makes the first emitted
         * value 0, then 1, 2 and so on.
         */
        long count;

        IntervalTask(StreamObserver<? super Long> downstream) {
            this.downstream = downstream;
        }

        public void setResource(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return get() == DisposableHelper.DISPOSED;
        }

        @Override
        public void run() {
            // A tick that fires after dispose emits nothing, because the reference then holds the
            // DISPOSED marker.
            if (get() != DisposableHelper.DISPOSED) {
                downstream.onNext(count++);
            }
        }
    }
}
