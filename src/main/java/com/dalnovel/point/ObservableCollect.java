/*
 * Reduces a stream into one mutable container: subscribeActual asks initialSupplier for a
 * container for each subscriber, subscribes a relay to the source that feeds every item and that
 * container to the collector, and emits the container once when the source completes.
 */
package com.dalnovel.point;

import java.util.concurrent.Callable;

/**
 * Collects the source's items into a fresh container from initialSupplier and, on completion,
 * emits the container and completes; a collector that throws ends it with that error.
 */
final class ObservableCollect<T, U> extends AbstractUpstreamOperator<T, U> {
    final Callable<? extends U> initialSupplier;
    final ThrowingBiConsumer<? super U, ? super T> collector;

    ObservableCollect(ObservableSource<T> source, Callable<? extends U> initialSupplier,
                      ThrowingBiConsumer<? super U, ? super T> collector) {
        super(source);
        this.initialSupplier = initialSupplier;
        this.collector = collector;
    }

    @Override
    protected void subscribeActual(StreamObserver<? super U> observer) {
        U u;
        try {
            // The supplier runs at subscribe time, so each subscriber gets its own container; a
            // throw, or a null rejected by checkNotNull, goes to the observer through
            // Completions.error and the source is never subscribed.
            u = Preconditions2.checkNotNull(initialSupplier.call(), "The initialSupplier returned a null value");
        } catch (Throwable e) {
            Completions.error(e, observer);
            return;
        }
        source.subscribe(new Observable.Relay<T, U>(observer) {
            @Override
            public void onNext(T t) {
                if (done) {
                    return;
                }
                try {
                    // Items change u in place; with a list supplier and an add collector, items 1,
                    // 2, 3 end as one emission of [1, 2, 3].
                    collector.accept(u, t);
                } catch (Throwable e) {
                    fail(e);
                }
            }

            @Override
            public void onComplete() {
                if (!done) {
                    downstream.onNext(u);
                    super.onComplete();
                }
            }
        });
    }
}
