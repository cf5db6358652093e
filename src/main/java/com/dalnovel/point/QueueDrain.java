/*
 * Implemented by the observer being drained; QueueDrainHelper uses only these methods, so its
 * drain loop never touches the observer's own fields.
 */
package com.dalnovel.point;

/**
 * What QueueDrainHelper's drain loop reads from the observer it drains for: its terminal state,
 * its missed-work counter and how it hands a queued value to downstream.
 */
public interface QueueDrain<T, U> {
    boolean cancelled();

    boolean isDone();

    Throwable getError();

    /** Adds m to the missed-work counter and returns the new value. */
    int leave(int m);

    void accept(StreamObserver<? super U> a, T v);
}
