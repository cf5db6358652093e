// Stand-in (stubs): the Task implementation of Play services tasks, missing from the tree's gms copy.
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.ArrayDeque;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import com.google.android.gms.common.internal.Preconditions;

/**
 * The one Task implementation: holds the outcome and runs the queued listeners once it is set.
 */
final class IIllll<TResult> extends Task<TResult> {

    private final Object lock = new Object();
    private final ArrayDeque<IIlllllllll<TResult>> listeners = new ArrayDeque<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            check();
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        synchronized (lock) {
            check();
            if (exceptionType.isInstance(exception)) {
                throw exceptionType.cast(exception);
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    private void check() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (canceled) {
            throw new CancellationException("Task is already canceled.");
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        return add(new Illl<>(executor, listener));
    }

    @Override
    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        // The activity is ignored here, so the listener stays registered; the public Task removes
        // such a listener when the activity stops.
        return addOnSuccessListener(TaskExecutors.Illllllllllllllllllllllllllll, listener);
    }

    @Override
    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return add(new Illlll<>(executor, listener));
    }

    @Override
    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        // As with the success listener, the activity is ignored, whereas the public Task drops the
        // listener when that activity stops.
        return addOnFailureListener(TaskExecutors.Illllllllllllllllllllllllllll, listener);
    }

    @Override
    public Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        return add(new Illlllllll<>(executor, listener));
    }

    @Override
    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        return add(new Illlllll<>(executor, listener));
    }

    @Override
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(TaskExecutors.Illllllllllllllllllllllllllll, listener);
    }

    @Override
    public <R> Task<R> continueWith(Executor executor, Continuation<TResult, R> then) {
        IIllll<R> next = new IIllll<>();
        add(new Illlllllllllll<>(executor, then, next));
        return next;
    }

    @Override
    public <R> Task<R> continueWith(Continuation<TResult, R> then) {
        return continueWith(TaskExecutors.Illllllllllllllllllllllllllll, then);
    }

    @Override
    public <R> Task<R> continueWithTask(Executor executor, Continuation<TResult, Task<R>> then) {
        IIllll<R> next = new IIllll<>();
        add(new Illlllllllll<>(executor, then, next));
        return next;
    }

    @Override
    public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<TResult, R> then) {
        IIllll<R> next = new IIllll<>();
        add(new Il<>(executor, then, next));
        return next;
    }

    @Override
    public <R> Task<R> onSuccessTask(SuccessContinuation<TResult, R> then) {
        return onSuccessTask(TaskExecutors.Illllllllllllllllllllllllllll, then);
    }

    private Task<TResult> add(IIlllllllll<TResult> listener) {
        synchronized (lock) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.Illlllllllllllllllllllllllll(this);
        return this;
    }

    /** trySetResult */
    boolean Illllll(TResult value) {
        return complete(value, null, false);
    }

    /** trySetException */
    boolean Illlllll(Exception e) {
        Preconditions.checkNotNull(e, "Exception must not be null");
        return complete(null, e, false);
    }

    /** setResult */
    void Illlllllll(TResult value) {
        if (!Illllll(value)) {
            // This stub throws a plain IllegalStateException; the public Task throws
            // DuplicateTaskCompletionException, a subclass of IllegalStateException.
            throw new IllegalStateException("Task is already complete");
        }
    }

    /** setException */
    void Illllllllll(Exception e) {
        if (!Illlllll(e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /** trySetCanceled */
    boolean Illllllll() {
        return complete(null, null, true);
    }

    private boolean complete(TResult value, Exception e, boolean cancel) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = cancel;
            result = value;
            exception = e;
        }
        IIlllllllll<TResult> listener;
        while (true) {
            synchronized (lock) {
                listener = listeners.poll();
            }
            if (listener == null) {
                return true;
            }
            listener.Illlllllllllllllllllllllllll(this);
        }
    }
}
