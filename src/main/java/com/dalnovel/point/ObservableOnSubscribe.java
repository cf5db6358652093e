/*
 * Runs once per subscriber; its signature lets the body throw checked exceptions.
 */
package com.dalnovel.point;

/**
 * The body of an Observable.create source, run once per subscriber with that subscriber's emitter.
 */
public interface ObservableOnSubscribe<T> {
    void subscribe(ObservableEmitter<T> emitter) throws Exception;
}
