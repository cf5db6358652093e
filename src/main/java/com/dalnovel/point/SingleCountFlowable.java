/*
 * Counts the items of an ObservableSource and delivers the total as a single Long when the source
 * completes. If the source fails, the error is passed on instead and the count is lost.
 * getSource() offers the same count as an Observable by wrapping the same source in
 * ObservableCount.
 */
package com.dalnovel.point;

public final class SingleCountFlowable<T> extends Observable2<Long>
        implements ObservableSupplier<Long> {

    final ObservableSource<T> source;

    public SingleCountFlowable(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(SingleObserver2<? super Long> observer) {
        source.subscribe(new CountObserver(observer));
    }

    @Override
    public Observable<Long> getSource() {
        return new ObservableCount<>(source);
    }

    static final class CountObserver implements StreamObserver<Object>, Disposable {

        Disposable upstream;
        final SingleObserver2<? super Long> downstream;
        long count;

        CountObserver(SingleObserver2<? super Long> actual) {
            this.downstream = actual;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object value) {
            // Items are only counted, never stored or forwarded. Example: three items then
            // completion give onSuccess(3); an empty source gives onSuccess(0).
            this.count += 1L;
        }

        @Override
        public void onError(Throwable e) {
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onError(e);
        }

        @Override
        public void onComplete() {
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onSuccess(this.count);
        }

        @Override
        public void dispose() {
            // Disposes the real upstream before replacing the field with DISPOSED.
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
