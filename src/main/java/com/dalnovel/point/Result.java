/*
 * Wraps a value that may be null; of accepts null and get then returns null, so callers still have
 * to check.
 */
package com.dalnovel.point;

/**
 * The outcome of a lookup: the value found, or null when there is none.
 */
public final class Result<T> {
    private final T value;

    private Result(T value) {
        this.value = value;
    }

    public static <T> Result<T> of(T value) {
        return new Result<>(value);
    }

    public T get() {
        return value;
    }
}
