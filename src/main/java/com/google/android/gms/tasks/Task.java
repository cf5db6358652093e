package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.concurrent.Executor;

/**
 * The abstract methods are the part every subclass must supply; the chaining and extra listener
 * methods below throw unless a subclass overrides them.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class Task<TResult> {

    /**
     * Adds a continuation that will be run after this task completes.
     * If this task has already completed, the continuation will be scheduled to run immediately.
     * Otherwise, when this task is completed, it will be run using the executor provided.
     *
     * @param executor A presumably non-blocking executor to run the continuation on.
     * @param then The callback to run upon task completion.
     * @param <TResult> The result type of this task.
     * @param <TContinuationResult> The result type of the continuation task.
     * @return The new chained task object.
     */
    public <TContinuationResult> Task<TContinuationResult> onSuccessTask
            (Executor executor, SuccessContinuation<TResult, TContinuationResult> then) {
        // Not supported in this base class; a subclass has to override it to allow chaining.
        throw new UnsupportedOperationException("onSuccessTask is not implemented");
    }

    /**
     * Adds a continuation that will be scheduled immediately upon completion.
     *
     * @param then The callback to run upon task completion.
     * @param <TResult> The result type of this task.
     * @param <TContinuationResult> The result type of the continuation task.
     * @return The new chained task object.
     */
    public <TContinuationResult> Task<TContinuationResult> onSuccessTask
            (SuccessContinuation<TResult, TContinuationResult> then) {
        // Same as the executor overload: throws unless a subclass overrides it.
        throw new UnsupportedOperationException("onSuccessTask is not implemented");
    }

    /**
     * Adds a continuation that will be run after this task completes.
     * If this task has already completed, the continuation will be scheduled to run immediately.
     * Otherwise, when this task is completed, it will be run using the executor provided.
     *
     * @param executor A presumably non-blocking executor to run the continuation on.
     * @param then The callback to run upon task completion.
     * @param <TResult> The result type of this task.
     * @param <TContinuationResult> The result type of the continuation task.
     * @return The new chained task object.
     */
    public <TContinuationResult> Task<TContinuationResult> continueWithTask
            (Executor executor, Continuation<TResult, Task<TContinuationResult>> then) {
        // Throws UnsupportedOperationException here; callers must use a subclass that overrides
        // it.
        throw new UnsupportedOperationException("continueWithTask is not implemented");
    }

    /**
     * Adds a continuation that will be run after this task completes.
     * If this task has already completed, the continuation will be scheduled to run immediately.
     * Otherwise, when this task is completed, it will be run using the executor provided.
     *
     * @param executor A presumably non-blocking executor to run the continuation on.
     * @param then The callback to run upon task completion.
     * @param <TResult> The result type of this task.
     * @param <TContinuationResult> The result type of the continuation task.
     * @return The new chained task object.
     */
    public <TContinuationResult> Task<TContinuationResult> continueWith
            (Executor executor, Continuation<TResult, TContinuationResult> then) {
        // Not supported unless overridden; it never returns a task here.
        throw new UnsupportedOperationException("continueWith is not implemented");
    }

    /**
     * Adds a continuation that will be scheduled immediately upon completion.
     *
     * @param then The callback to run upon task completion.
     * @param <TResult> The result type of this task.
     * @param <TContinuationResult> The result type of the continuation task.
     * @return The new chained task object.
     */
    public <TContinuationResult> Task<TContinuationResult> continueWith
            (Continuation<TResult, TContinuationResult> then) {
        // Throws in this base class, like the other continuation methods.
        throw new UnsupportedOperationException("continueWith is not implemented");
    }

    /**
     * Adds a listener that will be scheduled when this Task completes.
     * The listener will be scheduled even if it fails.
     *
     * @param executor A presumably non-blocking executor to run the listener on.
     * @param listener The listener to add.
     * @return The current task.
     */
    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        // Throws here, so completion listeners only work on subclasses that override it.
        throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
    }

    /**
     * Adds a listener that will be scheduled when this Task completes.
     * The listener will be scheduled even if it fails.
     *
     * @param listener The listener to add.
     * @return The current task.
     */
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        // Not supported in this base class.
        throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
    }

    /**
     * Adds a listener that is scheduled when this task has been canceled.
     *
     * @param executor A presumably non-blocking executor to run the listener on.
     * @param listener The listener to add.
     * @return The current task.
     */
    public Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        // Tasks.await and whenAll call this, so the task passed to them must override it or they
        // throw.
        throw new UnsupportedOperationException("addOnCanceledListener is not implemented");
    }

    /**
     * Returns whether this task has completed successfully, unsuccessfully, or been canceled.
     *
     * @return true if this task has completed, otherwise it returns false.
     */
    public abstract boolean isComplete();

    /**
     * Returns whether this task has been canceled.
     *
     * @return true if this task has been canceled, otherwise it returns false.
     */
    public abstract boolean isCanceled();

    /**
     * Returns whether this task has completed successfully.
     *
     * @return true if this task has completed successfully, otherwise it returns false.
     */
    public abstract boolean isSuccessful();

    /**
     * Returns the result of the task.
     *
     * @return The result of the task. If the task has not yet completed, it returns null.
     *         If the task failed or has been canceled, it throws a RuntimeException.
     */
    public abstract TResult getResult();

    /**
     * Returns the result of the task.
     * If the task failed or if it has been canceled, it throws an exception of the type passed.
     *
     * @param exceptionType The class of any exception this method should throw.
     * @param <X> The type of any exception this method should throw.
     * @return The result of the task. If the task has not yet completed, it returns null.
     */
    public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;

    /**
     * Returns the exception that caused the task to fail only if the task failed.
     *
     * @return The exception that caused the task to fail, or null if no exception has been set.
     */
    public abstract Exception getException();


    /**
     * Adds a listener that will be called if the task completes successfully.
     *
     * @param executor A presumably non-blocking executor to run the listener on.
     * @param listener The listener to be called.
     * @return The current task.
     */
    public abstract Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener);

    /**
     * Adds a listener that will be called if the task completes successfully.
     *
     * @param activity An activity that will control the lifecycle of the listener.
     * @param listener The listener to be called.
     * @return The current task.
     */
    public abstract Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener);

    /**
     * Adds a listener that will be called if the task fails.
     *
     * @param executor A presumably non-blocking executor to run the listener on.
     * @param listener The listener to be called.
     * @return The current task.
     */
    public abstract Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener);

    /**
     * Adds a listener that will be called if the task fails.
     *
     * @param activity An activity that will control the lifecycle of the listener.
     * @param listener The listener to be called.
     * @return The current task.
     */
    public abstract Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener);


}
