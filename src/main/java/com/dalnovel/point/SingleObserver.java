package com.dalnovel.point;

import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.BlockingHelper;

import java.util.concurrent.CountDownLatch;

/**
 * A latch of one that opens on termination. value and error are read only after the latch opens,
 * so they must be set before countDown.
 */
public abstract class SingleObserver<T> extends CountDownLatch implements StreamObserver<T>, Disposable {
    /** The current value. */
    T value;
    /** The error, if not null, the Throwable instance. */
    Throwable error;

    /** Holds the current subscription if not null. */
    Disposable upstream;

    /** Indicates the dispose has been called. */
    volatile boolean disposed;

    /**
     * A count of 1 means a single terminal call releases every waiter.
     */
    public SingleObserver() {
        super(1);
    }

    /**
     * Waits for the upstream to terminate and returns the value, or rethrows
     * the received error.
     * <p>This method may trigger a {@link BlockingHelper#verifyNonBlocking()} check.
     * @return the value
     */
    public final T blockingGet() {
        if (getCount() != 0) {
            try {
                BlockingHelper.verifyNonBlocking();
                // If the wait is interrupted, the upstream is disposed and the interruption is
                // rethrown wrapped.
                await();
            } catch (InterruptedException e) {
                dispose();
                throw ExceptionHelper.wrapOrThrow(e);
            }
        }

        Throwable e = error;
        if (e != null) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
        return value;
    }

    @Override
    public final void dispose() {
        disposed = true;
        Disposable sh = upstream;
        if (sh != null) {
            sh.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }

    @Override
    public final void onComplete() {
        countDown();
    }

    @Override
    public final void onSubscribe(Disposable sh) {
        upstream = sh;
        // If dispose ran before the subscription arrived, the late Disposable is disposed at once
        // so it does not keep running.
        if (disposed) {
            sh.dispose();
        }
    }
}
