package com.google.android.gms.tasks;

/**
 * Receives the completed task itself, so it can check success or failure before producing a value.
 */
public interface Continuation<TResult, TContinuationResult> {

    /**
     * Defines a way to conditionally chain tasks.
     *
     * @param task The completed Task returned by the preceding task for you to continue from.
     * @return A new object upon which additional work could be executed.
     * @throws Exception If the Continuation could not be executed properly.
     */
    TContinuationResult then(Task<TResult> task) throws Exception;

}
