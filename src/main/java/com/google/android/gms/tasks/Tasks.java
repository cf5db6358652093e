package com.google.android.gms.tasks;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * This class contains static utility methods to operate on or return Task instances.
 *
 */
public final class Tasks {

    // make the default constructor private
    private Tasks() {
    }

    /**
     * Registers one listener for success, failure and cancellation, so it hears about every way
     * the task can finish, on the internal executor.
     */
    private static <T> void Illllllllllllllllllll(Task<T> task, Illllllllllllllll<? super T> listener) {
        Executor executor = TaskExecutors.Illlllllllllllllllllllllllll;
        task.addOnSuccessListener(executor, listener);
        task.addOnFailureListener(executor, listener);
        task.addOnCanceledListener(executor, listener);
    }

    /**
     * Only valid on a completed task. Success returns the result, cancellation throws
     * CancellationException, and anything else is treated as failure and wraps the task's
     * exception.
     */
    private static <TResult> TResult Illlllllllllllllllllll(Task<TResult> task) throws ExecutionException {
        if(task.isSuccessful()) {
            return task.getResult();
        } else if(task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        } else {
            throw new ExecutionException(task.getException());
        }
    }

    /**
     * Create a Task that completes when all of the sources complete (successfully,
     * unsuccessfully, or canceled).
     *
     * @param sources The tasks to wait for. If null or empty, a successfully completed Task is returned.
     * @return A Task that will complete when all of the sources complete.
     */
    public static Task<Void> whenAll(Task<?>... sources) {
        // Returns an already successful task, so callers waiting on it never block.
        if(sources == null || sources.length == 0) {
            return forResult(null);
        }
        return whenAll(Arrays.asList(sources));
    }

    // overload: accept a collection, return a Task<Void>
    public static Task<Void> whenAll(Collection<? extends Task<?>> tasks) {
        // Same early return as the array overload, for a null or empty collection.
        if(tasks == null || tasks.isEmpty()) {
            return forResult(null);
        }

        // null entries are rejected
        for(Task<?> task : tasks) {
            // All entries are checked before any listener is attached, so a null entry throws
            // without leaving some tasks wired to the counter.
            Objects.requireNonNull(task, "null tasks are not accepted");
        }

        // create the result task
        IIllll<Void> result = new IIllll<>();
        // The counter is sized to the number of tasks; for 3 tasks the result completes only after
        // 3 completion signals.
        Illlllllllllllll counter = new Illlllllllllllll(tasks.size(), result);

        // attach to all tasks
        for(Task<?> task : tasks) {
            // Each task reports success, failure and cancellation to the same counter, so a failed
            // or canceled source still counts toward completion.
            Illllllllllllllllllll(task, counter);
        }

        // return result
        return result;

    }

    /**
     * Create a Task that is completed successfully with the specified result.
     *
     * @param result The result to assign to the task.
     * @param <TResult> The type of the result that’s assigned to the task.
     * @return The successfully completed Task.
     */
    public static <TResult> Task<TResult> forResult(TResult result) {
        // Returned already complete, so listeners added later and await calls see the result at
        // once.
        IIllll<TResult> task = new IIllll<>();
        task.Illlllllll(result);
        return task;
    }

    /**
     * Create a Task that is completed with the specified exception.
     *
     * @param exception The exception to assign to the task.
     * @param <TResult> The type of the result that’s assigned to the task.
     * @return The failed Task.
     */
    public static <TResult> Task<TResult> forException(Exception exception) {
        // Returned already failed; await on it throws ExecutionException wrapping this exception.
        IIllll<TResult> task = new IIllll<>();
        task.Illllllllll(exception);
        return task;
    }

    /**
     * Run a Callable on the given executor.
     *
     * @param executor The executor you wish to execute on.
     * @param callable The callable to run that produces the Task’s result.
     * @param <TResult> The type of the result that’s assigned to the task.
     * @return The running Task.
     */
    @Deprecated
    public static <TResult> Task<TResult> call(Executor executor, Callable<TResult> callable) {
        // Both arguments are checked before a task is created or anything is submitted to the
        // executor.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(executor, "Executor must not be null");
        com.google.android.gms.common.internal.Preconditions.checkNotNull(callable, "Callback must not be null");
        IIllll<TResult> task = new IIllll<>();
        // The returned task completes only when the executor runs this runnable; until then it
        // stays incomplete.
        executor.execute(new IIlll(task, callable));
        return task;
    }

    /**
     * Await a given task.
     * If the task is not complete, this will block until it is or the timeout elapses.
     *
     * @param task The task to wait for.
     * @param timeout The maximum time to wait.
     * @param unit The unit of the timeout.
     * @param <TResult> The type of the result that’s assigned to the task.
     * @return The result of the task.
     * @throws ExecutionException If the task threw an exception.
     * @throws InterruptedException If this thread is interrupted while waiting.
     * @throws TimeoutException If the timeout elapses before the task completes.
     */
    public static <TResult> TResult await(Task<TResult> task, long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
        // This check runs before the null checks, so it applies even when the task is already
        // complete.
        com.google.android.gms.common.internal.Preconditions.checkNotMainThread();
        com.google.android.gms.common.internal.Preconditions.checkNotNull(task, "Task must not be null");
        com.google.android.gms.common.internal.Preconditions.checkNotNull(unit, "TimeUnit must not be null");

        // return ASAP if it's already complete
        if(task.isComplete()) {
            return Illlllllllllllllllllll(task);
        }

        // wait for completion with a custom callback interface
        Illlllllllllllllll listener = new Illlllllllllllllll(null);
        // The listener is attached before waiting, so a completion that happens between the
        // isComplete check and the wait still opens the latch.
        Illllllllllllllllllll(task, listener);
        // A timeout throws TimeoutException and leaves the task untouched; its listener stays
        // registered.
        if (!listener.Illlllllllllllllllllllllll(timeout, unit)) {
            throw new TimeoutException("Timed out waiting for Task");
        }

        // we're done waiting
        return Illlllllllllllllllllll(task);
    }

    /**
     * Await a given task.
     * If the task is not complete, this will block until it is.
     *
     * @param task The task to wait for.
     * @param <TResult> The type of the result that’s assigned to the task.
     * @return The result of the task.
     * @throws ExecutionException If the task threw an exception.
     * @throws InterruptedException If this thread is interrupted while waiting.
     */
    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException, InterruptedException {
        com.google.android.gms.common.internal.Preconditions.checkNotMainThread();
        com.google.android.gms.common.internal.Preconditions.checkNotNull(task, "Task must not be null");

        // return ASAP if it's already complete
        if(task.isComplete()) {
            return Illlllllllllllllllllll(task);
        }

        // wait for completion with a custom callback interface
        Illlllllllllllllll listener = new Illlllllllllllllll(null);
        Illllllllllllllllllll(task, listener);
        // Blocks with no time limit, so a task that never completes blocks this thread until it is
        // interrupted.
        listener.Illlllllllllllllllllllllllll();

        // we're done waiting
        return Illlllllllllllllllllll(task);
    }

}
