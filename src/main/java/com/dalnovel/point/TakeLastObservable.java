/*
 * Emits only the last capacity items of a source, after it completes. The observer is itself the
 * buffer, and each new item beyond capacity drops the oldest. With capacity 2 and items a, b, c,
 * the deque holds b, c, and those are sent in that order on completion.
 */
package com.dalnovel.point;

import java.util.ArrayDeque;

public final class TakeLastObservable<T> extends AbstractUpstreamOperator<T, T> {
    final int capacity;

    public TakeLastObservable(ObservableSource<T> source, int capacity) {
        super(source);
        this.capacity = capacity;
    }

    @Override
    public void subscribeActual(StreamObserver<? super T> observer) {
        source.subscribe(new TakeLastObserver<T>(observer, capacity));
    }

    static final class TakeLastObserver<T> extends ArrayDeque<T> implements StreamObserver<T>, Disposable {
        private static final long serialVersionUID = 7240042530241604978L;

        final StreamObserver<? super T> downstream;
        final int capacity;
        Disposable upstream;
        volatile boolean cancelled;

        TakeLastObserver(StreamObserver<? super T> downstream, int capacity) {
            this.downstream = downstream;
            this.capacity = capacity;
        }

        @Override
        public void dispose() {
            // The cancelled flag makes dispose run only once and also stops the drain loop in
            // onComplete.
            if (!cancelled) {
                cancelled = true;
                upstream.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        @Override
        public void onNext(T t) {
            if (capacity == size()) {
                poll();
            }
            offer(t);
        }

        @Override
        public void onError(Throwable t) {
            // On error, buffered items are not emitted; only the error goes downstream.
            downstream.onError(t);
        }

        @Override
        public void onComplete() {

            StreamObserver<? super T> observer = this.downstream;
            // Drains oldest first and stops at once if disposed. A null poll means the buffer is
            // empty, and completion is sent only if the observer is still not cancelled.
            while (!cancelled) {
                T v = poll();
                if (v == null) {
                    if (!cancelled) {
                        observer.onComplete();
                    }
                    return;
                }

                observer.onNext(v);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }
    }
}
