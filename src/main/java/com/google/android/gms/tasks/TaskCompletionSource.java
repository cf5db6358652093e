package com.google.android.gms.tasks;

/**
 * Producer side of a task: the holder completes it, and getTask hands out the read side.
 */
public class TaskCompletionSource<TResult> {

    /**
     * The same task object is returned by every getTask call.
     */
    private final IIllll<TResult> Illllllllllllllllllllllllllll;

    /**
     * Initializes a new TaskCompletionSource object.
     */
    public TaskCompletionSource() {
        this.Illllllllllllllllllllllllllll = new IIllll<>();
    }

    /**
     * Attempts to transition the Task into the completed state with the result passed.
     *
     * @param result The result to apply to the Task.
     * @return true if this method caused the Task to transition to the completed state,
     *         or false if the Task was already in the completed state.
     */
    public boolean trySetResult(TResult result) {
        // Unlike setResult, returns false instead of completing again when the task is already
        // done.
        return this.Illllllllllllllllllllllllllll.Illllll(result);
    }

    /**
     * Attempts to transition the Task into the completed state with the exception passed.
     *
     * @param exception The exception to apply to the Task.
     * @return true if this method caused the Task to transition to the completed state,
     *         or false if the Task was already in the completed state.
     */
    public boolean trySetException(Exception exception) {
        // Reports whether this call completed the task; a task that is already done is not
        // changed.
        return this.Illllllllllllllllllllllllllll.Illlllll(exception);
    }

    /**
     * Transitions the Task into the completed state with the result passed.
     *
     * @param result The result to apply to the Task.
     */
    public void setResult(TResult result) {
        // Completes the task with this result, using a different call than trySetResult.
        this.Illllllllllllllllllllllllllll.Illlllllll(result);
    }

    /**
     * Transitions the Task into the completed state with the exception passed.
     *
     * @param exception the exception to apply to the Task.
     */
    public void setException(Exception exception) {
        // Fails the task with this exception, using a different call than trySetException.
        this.Illllllllllllllllllllllllllll.Illllllllll(exception);
    }

    /**
     * Gets a Task object that can be used to schedule code to execute after the manually
     * set result or exception becomes available on the Task.
     *
     * @return A Task object.
     */
    public Task<TResult> getTask() {
        return this.Illllllllllllllllllllllllllll;
    }

}
