package com.dalnovel.point;

import java.util.concurrent.Callable;

/**
 * Narrows Callable.call so that it declares no checked exception, which lets callers skip
 * try/catch.
 */
public interface ResultCallable<T> extends Callable<T> {
    /**
     * Computes a result, or throws an exception if unable to do so.
     *
     * @return computed result
     */
    @Override
    T call();
}
