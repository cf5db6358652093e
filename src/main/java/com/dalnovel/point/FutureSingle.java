package com.dalnovel.point;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Waits, until the Future implementation completes, indefinitely
 * or for the specified amount of time and then emits its value or error.
 *
 * @param <T> the value type
 */
public final class FutureSingle<T> extends Observable<T> {
    final Future<? extends T> future;

    final long timeout;

    final TimeUnit unit;

    public FutureSingle(Future<? extends T> future, long timeout, TimeUnit unit) {
        this.future = future;
        this.timeout = timeout;
        this.unit = unit;
    }

    @Override
    public void subscribeActual(StreamObserver<? super T> observer) {
        ObserverSubscription<T> d = new ObserverSubscription<T>(observer);
        // onSubscribe runs first so that a disposal made there skips the blocking get.
        observer.onSubscribe(d);
        if (!d.isDisposed()) {
            T v;
            try {
                TimeUnit u = unit;
                // A null unit waits indefinitely; otherwise a timeout surfaces as an error. A null
                // result is also reported as an error.
                v = ObjectHelper.requireNonNull(u != null ? future.get(timeout, u) : future.get(), "Future returned null");
            } catch (Throwable ex) {
            	io.reactivex.exceptions.Exceptions.throwIfFatal(ex);
                // Errors arriving after disposal during the wait are dropped.
                if (!d.isDisposed()) {
                    observer.onError(ex);
                }
                return;
            }
            d.emit(v);
        }
    }
}
