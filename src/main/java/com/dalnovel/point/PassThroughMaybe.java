/*
 * Subscribes the wrapped source with an Observable.Relay built around each downstream observer,
 * keeping the element type unchanged.
 */
package com.dalnovel.point;

public final class PassThroughMaybe<T> extends AbstractUpstreamOperator<T, T> {

    public PassThroughMaybe(Observable<T> source) {
        super(source);
    }

    @Override protected void subscribeActual(StreamObserver<? super T> observer) {
        source.subscribe(new Observable.Relay<T, T>(observer));
    }

}
