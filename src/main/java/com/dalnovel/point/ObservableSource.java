/*
 * One method: subscribe a StreamObserver to receive this source's signals.
 */
package com.dalnovel.point;

/**
 * Anything a StreamObserver can subscribe to; Observable is the one implementation with operators.
 */
public interface ObservableSource<T> {
    void subscribe(StreamObserver<? super T> observer);
}
