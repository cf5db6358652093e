/*
 * Keeps the latest onNext value; onError drops it, records the throwable and calls countDown.
 */
package com.dalnovel.point;

public final class BlockingLastSubscriber<T> extends SingleObserver<T> {

    @Override
    public void onError(Throwable e) {
        value = null;
        error = e;
        countDown();
    }
    @Override
    public void onNext(T value) {
        this.value = value;
    }
}
