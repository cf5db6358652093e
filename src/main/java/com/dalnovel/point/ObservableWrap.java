/*
 * Adapts a single-value source to a stream: the Disposable and errors pass straight through, and a
 * success becomes one onNext followed by onComplete.
 */
package com.dalnovel.point;

/**
 * A Subscribable seen as an Observable: its success arrives as one item followed by completion.
 */
final class ObservableWrap<T> extends Observable<T> {
    final Subscribable<? extends T> source;

    ObservableWrap(Subscribable<? extends T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(StreamObserver<? super T> observer) {
        source.subscribe(new SingleObserver2<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onSuccess(T t) {
                // Item first, then completion, so the observer sees a stream of exactly one
                // element.
                observer.onNext(t);
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }
        });
    }
}
