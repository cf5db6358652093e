/*
 * Counts items for each subscriber: the relay keeps its own long counter, adds one per item and,
 * unless already done, emits the total and then completes, so three items give 3 and an empty
 * source gives 0.
 */
package com.dalnovel.point;

/**
 * Counts the source's items and, on completion, emits the count (0 for an empty source) and
 * completes.
 */
final class ObservableCount<T> extends AbstractUpstreamOperator<T, Long> {

    ObservableCount(ObservableSource<T> source) {
        super(source);
    }

    @Override
    protected void subscribeActual(StreamObserver<? super Long> observer) {
        source.subscribe(new Observable.Relay<T, Long>(observer) {
            long count;

            @Override
            public void onNext(T t) {
                count++;
            }

            @Override
            public void onComplete() {
                if (!done) {
                    downstream.onNext(count);
                    super.onComplete();
                }
            }
        });
    }
}
