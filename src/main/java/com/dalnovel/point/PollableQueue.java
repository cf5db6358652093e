/*
 * Fusible variant that redeclares poll to return the element type.
 */
package com.dalnovel.point;

public interface PollableQueue<T> extends Fusible<T> {
    @Override
    T poll();
}
