/*
 * Calls a consumer with each item that passes through, without changing the items. It supports
 * operator fusion, so the consumer still runs when the downstream pulls items from a queue instead
 * of receiving them in onNext.
 */
package com.dalnovel.point;

/**
 * 执行 doOnNext
 */
public final class DoOnNextObservable<T> extends AbstractUpstreamOperator<T, T> {
    final Consumer2<? super T> consumer;

    public DoOnNextObservable(ObservableSource<T> source, Consumer2<? super T> consumer) {
        super(source);
        this.consumer = consumer;
    }


    @Override
    protected void subscribeActual(StreamObserver<? super T> observer) {
        source.subscribe(new DoOnNextObserver<>(observer, consumer));
    }

    static final class DoOnNextObserver<T> extends BasicFuseableObserver<T, T> {
        final Consumer2<? super T> onNextConsumer;

        DoOnNextObserver(StreamObserver<? super T> actual, Consumer2<? super T> onNext) {
            super(actual);
            this.onNextConsumer = onNext;
        }

        @Override
        public void onNext(T value) {
            // The value reaches downstream before the consumer sees it. In normal mode (sourceMode
            // 0), a consumer error is handed to fail.
            downstream.onNext(value);

            if (sourceMode == 0) {
                try {
                    onNextConsumer.accept(value);
                } catch (Throwable e) {
                    fail(e);
                }
            }
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveFusion(mode);
        }

        @Override
        public T poll() throws Exception {
            // On the fused path, the consumer runs for each non-null polled item, and its
            // exceptions propagate out of poll.
            T v = qd.poll();
            if (v != null) {
                onNextConsumer.accept(v);
            }
            return v;
        }
    }
}
