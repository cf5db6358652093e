/*
 * A stream that hands its stored error to each subscriber's onError on subscription.
 */
package com.dalnovel.point;

public final class ErrorObservable extends ReactiveStream {

    final Throwable error;

    public ErrorObservable(Throwable error) {
        this.error = error;
    }

    @Override
    protected void subscribeActual(Emitter observer) {
        observer.onError(error);
    }
}
