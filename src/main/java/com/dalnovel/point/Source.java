package com.dalnovel.point;

/**
 * Receives a single value.
 *
 * @param <T> the value type
 */
public interface Source<T> {

    /**
     * Receives one value of type T.
     */
    void accept(T observer);
}
