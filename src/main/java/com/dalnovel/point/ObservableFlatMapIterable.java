/*
 * Maps each upstream value to an Iterable and emits its items downstream, in order and
 * synchronously, before the next upstream value is handled. The upstream field doubles as a
 * termination flag. It is set to DisposableHelper.DISPOSED after an error, after completion or by
 * dispose(). After that, values and completion are ignored and errors go to RxJavaPlugins.
 */
package com.dalnovel.point;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.exceptions.Exceptions;

import java.util.Iterator;

public final class ObservableFlatMapIterable<T, R> extends AbstractUpstreamOperator<T, R> {
    final Function<? super T, ? extends Iterable<? extends R>> mapper;

    public ObservableFlatMapIterable(ObservableSource<T> source, Function<? super T, ? extends Iterable<? extends R>> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(StreamObserver<? super R> observer) {
        source.subscribe(new FlatMapIterableObserver<T, R>(observer, mapper));
    }

    static final class FlatMapIterableObserver<T, R> implements StreamObserver<T>, Disposable {

        final StreamObserver<? super R> downstream;

        final Function<? super T, ? extends Iterable<? extends R>> mapper;

        Disposable upstream;

        FlatMapIterableObserver(StreamObserver<? super R> actual, Function<? super T, ? extends Iterable<? extends R>> mapper) {
            this.downstream = actual;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            if (upstream == DisposableHelper.DISPOSED) {
                return;
            }

            Iterator<? extends R> it;
            try {
                // A failure in the mapper or in iterator() disposes upstream and then goes through
                // this class's onError, which marks the observer terminated and signals downstream
                // once.
                it = mapper.apply(value).iterator();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                upstream.dispose();
                onError(ex);
                return;
            }

            StreamObserver<? super R> observer = this.downstream;
            // Example: a value mapped to [a, b] emits a, then b, and the loop ends when hasNext()
            // is false; an empty Iterable emits nothing and the stream goes on.
            for (; ; ) {

                boolean b;
                try {
                    b = it.hasNext();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    upstream.dispose();
                    onError(ex);
                    return;
                }

                if (!b) {
                    break;
                }

                R v;

                try {
                    // Each item passes through Preconditions2.checkNotNull; anything thrown there
                    // is handled like a failure of hasNext().
                    v = Preconditions2.checkNotNull(it.next(), "The iterator returned a null value");
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    upstream.dispose();
                    onError(ex);
                    return;
                }

                observer.onNext(v);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // An error after termination goes to RxJavaPlugins, so downstream never gets a second
            // terminal signal.
            if (upstream == DisposableHelper.DISPOSED) {
                RxJavaPlugins.onError(throwable);
                return;
            }
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(throwable);
        }

        @Override
        public void onComplete() {
            if (upstream == DisposableHelper.DISPOSED) {
                return;
            }
            upstream = DisposableHelper.DISPOSED;
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            // Disposes the real upstream first, then marks this observer terminated so later
            // signals are dropped.
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
