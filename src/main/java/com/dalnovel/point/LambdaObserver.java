/*
 * Adapts four callbacks into a stream observer whose own AtomicReference value is the upstream
 * Disposable. onSubscribe stores it once; onError and onComplete swap in the DISPOSED marker
 * before calling back, so each stream ends only once and later events are dropped or sent to
 * RxJavaPlugins. Exceptions from callbacks are routed rather than thrown, fatal ones excepted.
 */
package com.dalnovel.point;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Observer built from callbacks; it is also the Disposable that subscribe(...) hands back.
 */
public final class LambdaObserver<T> extends AtomicReference<Disposable> implements StreamObserver<T>, Disposable {
    final Consumer2<? super T> onNext;
    final Consumer2<? super Throwable> onError;
    final ThrowingRunnable onComplete;
    final Consumer2<? super Disposable> onSubscribe;

    public LambdaObserver(Consumer2<? super T> onNext, Consumer2<? super Throwable> onError,
                          ThrowingRunnable onComplete, Consumer2<? super Disposable> onSubscribe) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // When setOnce refuses the Disposable, the onSubscribe callback is skipped.
        if (DisposableHelper.setOnce(this, d)) {
            try {
                onSubscribe.accept(this);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // A failing onSubscribe callback cancels the upstream and ends the stream through
                // onError.
                d.dispose();
                onError(ex);
            }
        }
    }

    @Override
    public void onNext(T t) {
        if (!isDisposed()) {
            try {
                onNext.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                get().dispose();
                onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (!isDisposed()) {
            // Marked disposed before the callback, so a re-entrant event arriving from inside it
            // is ignored.
            lazySet(DisposableHelper.DISPOSED);
            try {
                onError.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // The stream's error and the callback's failure are reported together.
                RxJavaPlugins.onError(new CompositeException(t, e));
            }
        } else {
            // An error after the stream ended or was disposed has no callback left and goes to the
            // global handler.
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                onComplete.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    /** The default onError of subscribe(onNext): the error had nowhere to go. */
    static void missingErrorHandler(Throwable e) {
        RxJavaPlugins.onError(new OnErrorNotImplementedException(e));
    }
}
