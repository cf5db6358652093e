/*
 * Collects every item of an observable source into one container made per subscriber, then
 * delivers that container as a single success value when the source completes. subscribeActual
 * gets a fresh container from initialSupplier and subscribes a CollectSubscriber, which feeds each
 * item to the collector and forwards errors. getSource offers the same source, supplier and
 * collector as an ObservableCollect.
 */
package com.dalnovel.point;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;

public final class ObservableCollectWithSupplier<T, U> extends Observable2<U> implements ObservableSupplier<U> {

    final ObservableSource<T> source;
    final Callable<? extends U> initialSupplier;
    final ThrowingBiConsumer<? super U, ? super T> collector;

    public ObservableCollectWithSupplier(ObservableSource<T> source,
                                         Callable<? extends U> initialSupplier, ThrowingBiConsumer<? super U, ? super T> collector) {
        this.source = source;
        this.initialSupplier = initialSupplier;
        this.collector = collector;
    }

    @Override
    protected void subscribeActual(SingleObserver2<? super U> observer) {
        U u;
        try {
            // A supplier that throws or returns null ends the subscription with an error before
            // the source is ever subscribed.
            u = Preconditions2.checkNotNull(initialSupplier.call(), "The initialSupplier returned a null value");
        } catch (Throwable e) {
            Completions.error(e, observer);
            return;
        }

        source.subscribe(new CollectSubscriber<T, U>(observer, u, collector));
    }

    @Override
    public Observable<U> getSource() {
        return new ObservableCollect<T, U>(source, initialSupplier,
                collector);
    }

    static final class CollectSubscriber<T, U> implements StreamObserver<T>, Disposable {
        final SingleObserver2<? super U> downstream;

        final ThrowingBiConsumer<? super U, ? super T> collectorFunction;

        final U collection;

        Disposable upstream;

        /**
         * Set by the first terminal signal. After that, items are dropped, a second error goes to
         * RxJavaPlugins.onError and a second completion is ignored.
         */
        boolean done;

        CollectSubscriber(SingleObserver2<? super U> actual, U collection, ThrowingBiConsumer<? super U, ? super T> collectorFunction) {
            this.downstream = actual;
            this.collectorFunction = collectorFunction;
            this.collection = collection;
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
        public void onNext(T t) {
            if (done) {
                return;
            }
            try {
                collectorFunction.accept(collection, t);
            } catch (Throwable e) {
                // A failing collector disposes the upstream before reporting, and onError then
                // sets done, so any items still in flight are dropped.
                upstream.dispose();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onSuccess(collection);
        }

        @Override
        public void onSubscribe(Disposable s) {
            // The new disposable is stored, and this subscriber passed downstream, only when the
            // check accepts it; downstream can then dispose the upstream through it.
            if (DisposableHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
            }
        }
    }
}
