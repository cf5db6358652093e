/*
 * Relays a downstream observer with two hooks. The subscribe hook sees the upstream Disposable
 * first, and the dispose hook runs when the chain is cancelled. Errors from the dispose hook go to
 * the global error handler rather than to the caller.
 */
package com.dalnovel.point;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Hands the upstream Disposable to the subscribe callback before downstream gets it (a failing
 * callback disposes it and ends the stream with that error), and runs the dispose action once
 * before the upstream is disposed.
 */
final class DoOnSubscribeObserver<T> extends Observable.Relay<T, T> {
    final Consumer2<? super Disposable> onSubscribe;
    final ThrowingRunnable onDispose;

    DoOnSubscribeObserver(StreamObserver<? super T> downstream, Consumer2<? super Disposable> onSubscribe,
                          ThrowingRunnable onDispose) {
        super(downstream);
        this.onSubscribe = onSubscribe;
        this.onDispose = onDispose;
    }

    @Override
    public void onSubscribe(Disposable d) {
        try {
            onSubscribe.accept(d);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            d.dispose();
            // done is set before the error is delivered, so the relay counts as finished.
            done = true;
            Completions.error(e, downstream);
            return;
        }
        super.onSubscribe(d);
    }

    @Override
    public void dispose() {
        // The hook runs before super.dispose, so it sees the upstream still active.
        if (!isDisposed()) {
            try {
                onDispose.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }
        super.dispose();
    }
}
