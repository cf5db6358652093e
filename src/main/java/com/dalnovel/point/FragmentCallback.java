/*
 * A single-method callback, so a caller can pass a lambda that configures the object before use.
 */
package com.dalnovel.point;

/**
 * Hands a caller the object a navigation step made (the route's builder, fragment or dialog) before
 * it is shown or started.
 */
public interface FragmentCallback<T> {
    void call(T t);
}
