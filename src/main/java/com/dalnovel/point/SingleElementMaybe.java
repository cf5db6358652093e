/*
 * Reduces an ObservableSource to a single result. Exactly one item is delivered as success, and no
 * item falls back to defaultValue. More than one item is an error. SingleElementObserver keeps the
 * first item in value and uses done so downstream gets only one terminal signal.
 */
package com.dalnovel.point;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.NoSuchElementException;

public final class SingleElementMaybe<T> extends Observable2<T> {

    final ObservableSource<? extends T> source;

    final T defaultValue;

    public SingleElementMaybe(ObservableSource<? extends T> source, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    public void subscribeActual(SingleObserver2<? super T> t) {
        source.subscribe(new SingleElementObserver<T>(t, defaultValue));
    }

    static final class SingleElementObserver<T> implements StreamObserver<T>, Disposable {

        final SingleObserver2<? super T> downstream;

        final T defaultValue;

        Disposable upstream;

        T value;

        boolean done;

        SingleElementObserver(SingleObserver2<? super T> downstream, T defaultValue) {
            this.downstream = downstream;
            this.defaultValue = defaultValue;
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
            if (done) {
                return;
            }

            // A second item ends the stream: upstream is disposed and downstream gets an
            // IllegalArgumentException. Example: 5 then 6 gives the error on 6 and never
            // onSuccess(5).
            if (this.value != null) {
                done = true;
                upstream.dispose();
                downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
            } else {
                this.value = value;
            }
        }

        @Override
        public void onError(Throwable e) {
            // An error after termination, such as one arriving after the second-item error above,
            // goes to RxJavaPlugins instead of downstream.
            if (done) {
                RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            T v = value;
            value = null;
            // Example: an empty source with defaultValue 0 gives onSuccess(0); with a null default
            // it gives NoSuchElementException.
            if (v == null) {
                v = defaultValue;
            }
            if (v != null) {
                downstream.onSuccess(v);
            } else {
                downstream.onError(new NoSuchElementException());
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
