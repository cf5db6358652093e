package com.dalnovel.point;

/**
 * A predicate that can throw an exception.
 */
public interface ThrowingPredicate {

    /**
     * Evaluates the predicate.
     *
     * @return {@code true} if the predicate matches, {@code false} otherwise.
     *
     * @throws Exception on failure.
     */
    boolean test() throws Exception;

}
