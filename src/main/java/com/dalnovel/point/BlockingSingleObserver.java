/*
 * Keeps the first value, disposes upstream and counts down. An error is stored only if no value
 * arrived, but it always counts down.
 */
package com.dalnovel.point;

final class BlockingSingleObserver<T> extends SingleObserver<T> {

    @Override
    public void onError(Throwable e) {
        if (value == null) {
            error = e;
        }
        countDown();
    }

    @Override
    public void onNext(T t) {
        if (value == null) {
            value = t;
            upstream.dispose();
            countDown();
        }
    }
}
