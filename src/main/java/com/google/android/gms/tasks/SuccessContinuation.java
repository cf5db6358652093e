package com.google.android.gms.tasks;

/**
 * Continuation that gets the plain result of a successful task and returns the next task to chain
 * on.
 */
public interface SuccessContinuation<TResult, TContinuationResult> {

    /**
     * Defines a way to conditionally chain tasks.
     *
     * @param result The completed Task returned by the preceding task for you to continue from.
     * @return A new Task upon which additional work could be executed.
     * @throws Exception If the Task that continues could not be executed properly.
     */
    Task<TContinuationResult> then(TResult result) throws Exception;

}
