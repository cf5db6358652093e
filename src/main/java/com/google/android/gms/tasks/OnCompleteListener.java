package com.google.android.gms.tasks;

/**
 * Called once the task has completed, whatever the outcome.
 */
public interface OnCompleteListener<TResult> {

    /**
     * Defines the class of callbacks to become a completion listener.
     *
     * @param completedTask The completed Task.
     */
    void onComplete(Task<TResult> completedTask);

}
