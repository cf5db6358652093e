/*
 * Base for observers that pass values to an actual observer in order from any thread. The
 * inherited counter serves as a work count, and a queue holds values that arrive while another
 * thread is emitting. Subclasses supply accept. QueueDrainHelper.drainLoop delivers queued values
 * and reads the done, error and cancelled state through the QueueDrain methods.
 */
package com.dalnovel.point;

public abstract class ObserverQueueDrain<T, U, V> extends AtomicCounterHolder
        implements StreamObserver<T>, QueueDrain<U, V> {

    protected final StreamObserver<? super V> actual;

    protected final PollableQueue<U> queue;

    protected volatile boolean done;
    protected volatile boolean cancelledFlag;

    protected Throwable error;

    public ObserverQueueDrain(StreamObserver<? super V> actual, PollableQueue<U> queue) {
        this.actual = actual;
        this.queue = queue;
    }

    /**
     * Empty hook that subclasses override to hand a value to the observer.
     */
    @Override
    public void accept(StreamObserver<? super V> a, U v) {

    }

    // Emits directly only while nothing is queued; otherwise the value is queued to keep the order.
    protected final void emitAndDrain(U value, boolean delayError, Disposable dispose) {
        final StreamObserver<? super V> a = actual;
        final PollableQueue<U> q = queue;

        // Winning the change from 0 to 1 makes this thread the only emitter; if leave(-1) then
        // returns 0, no other thread queued work meanwhile and no drain is needed.
        if (counter.get() == 0 && counter.compareAndSet(0, 1)) {
            if (q.isEmpty()) {
                accept(a, value);
                if (leave(-1) == 0) {
                    return;
                }
            } else {
                // A nonempty queue means older values are waiting, so this value goes behind them
                // and the drain loop delivers them all in order.
                q.offer(value);
            }
        } else {
            q.offer(value);
            // enter returns true only when the count was 0, so exactly one thread runs the drain
            // loop.
            if (!enter()) {
                return;
            }
        }
        QueueDrainHelper.drainLoop(q, a, delayError, dispose, this);
    }

    // Emits directly whenever no drain is in progress.
    protected final void emitDirect(U value, boolean delayError, Disposable dispose) {
        final StreamObserver<? super V> a = actual;
        final PollableQueue<U> q = queue;

        if (counter.get() == 0 && counter.compareAndSet(0, 1)) {
            accept(a, value);
            if (leave(-1) == 0) {
                return;
            }
        } else {
            q.offer(value);
            if (!enter()) {
                return;
            }
        }
        QueueDrainHelper.drainLoop(q, a, delayError, dispose, this);
    }

    public final boolean tryEnter() {
        return counter.get() == 0 && counter.compareAndSet(0, 1);
    }

    public final boolean enter() {
        return counter.getAndIncrement() == 0;
    }

    @Override
    public final int leave(int m) {
        return counter.addAndGet(m);
    }

    @Override
    public final Throwable getError() {
        return error;
    }

    @Override
    public final boolean isDone() {
        return done;
    }

    @Override
    public final boolean cancelled() {
        return cancelledFlag;
    }
}
