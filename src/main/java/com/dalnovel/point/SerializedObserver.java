/*
 * Each method is synchronized on this instance, so concurrent signals reach downstream one at a
 * time; the done flag, set by the first onError or onComplete, drops every later signal except
 * onSubscribe.
 */
package com.dalnovel.point;

/**
 * Lets signals that may come from several threads reach the observer one at a time, and none
 * after the end.
 */
public final class SerializedObserver<T> implements StreamObserver<T> {
    final StreamObserver<? super T> downstream;
    boolean done;

    public SerializedObserver(StreamObserver<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public synchronized void onSubscribe(Disposable d) {
        downstream.onSubscribe(d);
    }

    @Override
    public synchronized void onNext(T t) {
        if (!done) {
            downstream.onNext(t);
        }
    }

    @Override
    public synchronized void onError(Throwable e) {
        if (!done) {
            // done is set before forwarding, so a terminal signal that downstream triggers
            // reentrantly on the same thread is dropped.
            done = true;
            downstream.onError(e);
        }
    }

    @Override
    public synchronized void onComplete() {
        if (!done) {
            done = true;
            downstream.onComplete();
        }
    }
}
