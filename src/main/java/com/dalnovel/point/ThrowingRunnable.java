package com.dalnovel.point;

/**
 * A functional interface that has the {@link #run()} method that allows throwing a checked exception.
 */
public interface ThrowingRunnable {
    /**
     * @throws Exception on error
     */
    void run() throws Exception;
}
