/*
 * Because null means empty, null cannot be offered as a value, and poll may also throw.
 */
package com.dalnovel.point;

/**
 * A queue an operator may drain in place of onNext calls (operator fusion): offer adds a value,
 * poll takes the next one or null, isEmpty and clear as usual.
 */
public interface Fusible<T> {
    boolean offer(T value);

    T poll() throws Exception;

    boolean isEmpty();

    void clear();
}
