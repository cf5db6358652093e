/*
 * Receives a stream's subscription handle, its values, an error, and completion.
 */
package com.dalnovel.point;

public interface StreamObserver<T> {

    void onSubscribe(Disposable disposable);
    void onNext(T t);
    void onError(Throwable e);
    void onComplete();
}
