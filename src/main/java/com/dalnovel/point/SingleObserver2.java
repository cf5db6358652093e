/*
 * Callback contract for a subscription that delivers one value or an error.
 */
package com.dalnovel.point;

public interface SingleObserver2<T> {
    void onSubscribe(Disposable d);
    void onSuccess(T t);
    void onError(Throwable e);
}
