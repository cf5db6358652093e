/*
 * Wraps a source so each subscription goes through its own DoOnSubscribeObserver, built with the
 * subscribe consumer and dispose action. The observer is created at subscribe time, so subscribers
 * share no state.
 */
package com.dalnovel.point;

public final class DoOnSubscribeObservable<T> extends AbstractUpstreamOperator<T, T> {

    private final Consumer2<? super Disposable> subscribeConsumer;
    private final ThrowingRunnable disposeAction;

    public DoOnSubscribeObservable(
            Observable<T> source,
            Consumer2<? super Disposable> subscribeConsumer, ThrowingRunnable disposeAction) {
        super(source);
        this.subscribeConsumer = subscribeConsumer;
        this.disposeAction = disposeAction;
    }

    @Override
    protected void subscribeActual(StreamObserver<? super T> observer) {
        source.subscribe(new DoOnSubscribeObserver<>(observer, subscribeConsumer, disposeAction));
    }
}
