/*
 * Ends an observer at once. Each helper hands over the shared INSTANCE as the subscription and
 * then the terminal signal, in that order, because observers expect onSubscribe first.
 */
package com.dalnovel.point;

/**
 * Shared Disposables for sources that end at once (INSTANCE) or never (NEVER), with helpers that
 * give an observer its subscription and terminal signal in one call.
 */
public enum Completions implements Disposable {
    INSTANCE,
    NEVER;

    public static void complete(StreamObserver<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onComplete();
    }

    public static void error(Throwable e, StreamObserver<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(e);
    }

    public static void error(Throwable e, SingleObserver2<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(e);
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        // INSTANCE reports itself disposed and NEVER does not; dispose does nothing on either.
        return this == INSTANCE;
    }
}
