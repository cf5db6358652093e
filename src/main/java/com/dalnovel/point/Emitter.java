/*
 * ConcatArrayStream's emitter implements this; its onComplete also starts the next source.
 */
package com.dalnovel.point;

/**
 * Push side of a source: values, then one error or completion.
 */
public interface Emitter<T> {
    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
