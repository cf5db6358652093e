package com.dalnovel.point;

/**
 * Test used to filter models. It may throw.
 */
public interface ModelPredicate<T> {
    /**
     * Test the given input value and return a boolean.
     * @param t the value
     * @return the boolean result
     * @throws Exception if the test wishes to throw an exception
     */
    boolean test(T t) throws Exception;
}
