/*
 * On the first upstream error, asks resumeFunction for a replacement source and subscribes the
 * same observer to it. Downstream then sees the original items followed by the replacement's items
 * as one stream. The arbiter is given to downstream before the source is subscribed. Each
 * onSubscribe, from the original or the replacement, passes its Disposable into the arbiter.
 */
package com.dalnovel.point;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;

public final class ObservableOnErrorResumeNext<T> extends AbstractUpstreamOperator<T, T> {
    final Function<? super Throwable, ? extends ObservableSource<? extends T>> resumeFunction;
    final boolean delayError;

    public ObservableOnErrorResumeNext(ObservableSource<T> source, Function<? super Throwable, ? extends ObservableSource<? extends T>> resumeFunction, boolean allowFatal) {
        super(source);
        this.resumeFunction = resumeFunction;
        this.delayError = allowFatal;
    }

    @Override
    public void subscribeActual(StreamObserver<? super T> s) {
        OnErrorNextObserver<T> onErrorNextObserver = new OnErrorNextObserver<T>(s, resumeFunction, delayError);
        s.onSubscribe(onErrorNextObserver.arbiter);
        source.subscribe(onErrorNextObserver);
    }

    static final class OnErrorNextObserver<T> implements StreamObserver<T> {
        final StreamObserver<? super T> downstream;
        final Function<? super Throwable, ? extends ObservableSource<? extends T>> resumeFunction;
        final boolean delayError;

        final DisposableHolder arbiter;

        /**
         * done is set only by onComplete; after it, items are dropped and errors go to
         * RxJavaPlugins. errorSeen marks that a resume was already attempted.
         */
        boolean done;
        boolean errorSeen;

        OnErrorNextObserver(StreamObserver<? super T> actual, Function<? super Throwable, ? extends ObservableSource<? extends T>> resumeFunction, boolean delayError) {
            this.downstream = actual;
            this.resumeFunction = resumeFunction;
            this.delayError = delayError;
            this.arbiter = new DisposableHolder();
        }

        @Override
        public void onSubscribe(Disposable d) {
            arbiter.replaceDisposable(d);
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            if (errorSeen) {
                if (done) {
                    RxJavaPlugins.onError(e);
                    return;
                }
                downstream.onError(e);
                return;
            }
            errorSeen = true;
            // With the flag set, a Throwable that is not an Exception, such as an Error, skips the
            // resume function and goes downstream unchanged.
            if (delayError && !(e instanceof Exception)) {
                downstream.onError(e);
                return;
            }

            ObservableSource<? extends T> next;

            try {
                next = resumeFunction.apply(e);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // If the resume function itself fails, downstream gets the original and the new
                // throwable together in one CompositeException.
                downstream.onError(new CompositeException(e, ex));
                return;
            }

            // A null replacement becomes a NullPointerException whose cause is the original error.
            if (next == null) {
                NullPointerException npe = new NullPointerException("Observable is null");
                npe.initCause(e);
                downstream.onError(npe);
                return;
            }

            // Example: the source emits 1 and 2, then fails; the replacement emits 3 and
            // completes; downstream sees 1, 2, 3, then completion. An error from the replacement
            // is passed on, not resumed again.
            next.subscribe(this);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            errorSeen = true;
            downstream.onComplete();
        }

    }
}
