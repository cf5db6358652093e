/*
 * Contract for a resource that can be released and later asked whether it has been released.
 */
package com.dalnovel.point;

public interface Disposable {
    void dispose();

    boolean isDisposed();
}
