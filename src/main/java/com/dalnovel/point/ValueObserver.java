/*
 * Callback contract with three methods, receiving each value, an error, or completion of a value
 * stream.
 */
package com.dalnovel.point;

public interface ValueObserver<T> {
    void onNext(T value);
    void onError(Throwable e);
    void onComplete();
}
