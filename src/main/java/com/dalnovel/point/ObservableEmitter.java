/*
 * isDisposed lets a create body check whether its subscriber has disposed.
 */
package com.dalnovel.point;

/**
 * The Emitter handed to Observable.create; it drops signals once the subscriber has disposed.
 */
public interface ObservableEmitter<T> extends Emitter<T> {
    boolean isDisposed();
}
