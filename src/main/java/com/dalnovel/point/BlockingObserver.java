/*
 * Turns a one-shot asynchronous result into a blocking call: the latch starts at one, each
 * terminal callback stores its outcome and counts down, and blockingGet waits for that before
 * returning the value or rethrowing the error.
 */
package com.dalnovel.point;

import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.BlockingHelper;

import java.util.concurrent.CountDownLatch;

/**
 * Blocks the current thread until the source succeeds, completes or fails
 * and then returns the value or rethrows the error.
 *
 * @param <T> the value type
 */
public final class BlockingObserver<T> extends CountDownLatch
        implements SingleObserver2<T>, ResultObserver<T> {

	Throwable error;

	Disposable upstream;

	/**
	 * Volatile so a dispose from the waiting thread is seen by onSubscribe on another thread; a
	 * late subscription is then disposed at once.
	 */
	volatile boolean disposed;

	T value;

	public BlockingObserver() {
        super(1);
    }



    /**
     * Dispose the upstream connection
     */
    void dispose() {
        disposed = true;
        Disposable d = upstream;
        if (d != null) {
            d.dispose();
        }
    }

    /**
     * Skips waiting when already counted down; an interrupt disposes upstream and rethrows
     * wrapped, and completion without a value returns null.
     */
    public T blockingGet() {
        if (getCount() != 0) {
            try {
                BlockingHelper.verifyNonBlocking();
                await();
            } catch (InterruptedException ex) {
                dispose();
                throw ExceptionHelper.wrapOrThrow(ex);
            }
        }

        Throwable e = error;
        if (e != null) {
         throw ExceptionHelper.wrapOrThrow(e);
        }
        return value;
    }

    @Override
    public void onComplete() {
        countDown();
    }

    @Override
    public void onError(Throwable t) {
        error = t;
        countDown();
    }

    @Override
    public void onSubscribe(Disposable d) {
        upstream = d;
        if (disposed) {
            d.dispose();
        }
    }

	@Override
	public void onSuccess(T t) {
		value = t;
		countDown();
	}
}
