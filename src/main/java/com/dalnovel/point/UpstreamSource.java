/*
 * A source of values that accepts a ResultObserver for T or a supertype.
 */
package com.dalnovel.point;

/**
 * UpstreamSource 被观察者
 */

public interface UpstreamSource<T> {

    void subscribe( ResultObserver<? super T> observer);
}
