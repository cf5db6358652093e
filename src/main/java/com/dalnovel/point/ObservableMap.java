/*
 * Transforms one success value: the inner observer passes the upstream Disposable straight down,
 * applies mapper to the value and forwards the result, turning a throwing or null-returning mapper
 * into onError.
 */
package com.dalnovel.point;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;

/**
 * Passes the source's success through the mapper; a mapper that throws or returns null ends it
 * with that error.
 */
final class ObservableMap<T, R> extends Observable2<R> {
    final Subscribable<? extends T> source;
    final Function<? super T, ? extends R> mapper;

    ObservableMap(Subscribable<? extends T> source, Function<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(SingleObserver2<? super R> observer) {
        source.subscribe(new SingleObserver2<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Handing over the same Disposable lets a dispose from downstream reach the
                // source.
                observer.onSubscribe(d);
            }

            @Override
            public void onSuccess(T t) {
                R v;
                try {
                    v = ObjectHelper.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
                } catch (Throwable e) {
                    // Fatal errors are rethrown rather than delivered; anything else goes through
                    // this observer's onError, and the return keeps onSuccess from also firing.
                    Exceptions.throwIfFatal(e);
                    onError(e);
                    return;
                }
                observer.onSuccess(v);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }
        });
    }
}
