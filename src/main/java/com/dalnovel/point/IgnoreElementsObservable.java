/*
 * Passes only the terminal signal of a source and drops every item. A source emitting 1, 2, 3 and
 * then completing reaches downstream as a bare completion. The observer gives itself to
 * downstream, so disposal reaches the upstream.
 */
package com.dalnovel.point;

public final class IgnoreElementsObservable<T> extends AbstractUpstreamOperator<T, T> {

    public IgnoreElementsObservable(ObservableSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(StreamObserver<? super T> observer) {
        source.subscribe(new IgnoreElementsObservable.IgnoreElementsObserver<T>(observer));
    }

    static final class IgnoreElementsObserver<T> implements StreamObserver<T>, Disposable {
        final StreamObserver<? super T> downstream;
        Disposable upstream;

        IgnoreElementsObserver(StreamObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        /**
         * Items are dropped here; nothing is buffered or counted.
         */
        @Override
        public void onNext(T t) {
        }

        @Override
        public void onSubscribe(Disposable d) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }
}
