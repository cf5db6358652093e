/*
 * Chains a task-returning continuation onto a source task and relays the outcome of the returned
 * task into a completion target. When handed the source task, it posts an Illllllllllll runnable
 * on its executor. That runnable passes the whole source task to the continuation and registers
 * this object on the task the continuation returns. That task's three callbacks then forward to
 * the target. Detaching is not supported.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

final class Illlllllllll<TResult, TContinuationResult> implements OnSuccessListener<TContinuationResult>, OnFailureListener, OnCanceledListener, IIlllllllll<TResult> {

    // executor that runs the continuation
    private final Executor Illllllllllllllllllllllllllll;

    /**
     * Receives the source task itself rather than its result, so it is called for any outcome and
     * must inspect the task.
     */
    private final Continuation<TResult, Task<TContinuationResult>> Illlllllllllllllllllllllllll;

    // completion target that receives the continuation task's outcome
    private final IIllll<TContinuationResult> Illllllllllllllllllllllllll;

    @Override
    public final void onCanceled() {
        Illllllllllllllllllllllllll.Illllllll();
    }

    @Override
    public final void Illlllllllllllllllllllllllll(Task<TResult> task) {
        Illllllllllllllllllllllllllll.execute(new Illllllllllll(this, task));
    }

    @Override
    public final void onFailure(Exception exception) {
        Illllllllllllllllllllllllll.Illllllllll(exception);
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        Illllllllllllllllllllllllll.Illlllllll(result);
    }


    @Override
    public final void zzc() {
        // Always throws; this listener cannot be detached.
        throw new UnsupportedOperationException();
    }


    public Illlllllllll(Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation, IIllll<TContinuationResult> taskCompletionSource) {
        this.Illllllllllllllllllllllllllll = executor;
        this.Illlllllllllllllllllllllllll = continuation;
        this.Illllllllllllllllllllllllll = taskCompletionSource;
    }

    // gives the runnable access to the completion target
    static IIllll Illllllllllllllllllllllll(Illlllllllll listener) {
        return listener.Illllllllllllllllllllllllll;
    }

    // gives the runnable access to the continuation
    static Continuation Illlllllllllllllllllllllll(Illlllllllll listener) {
        return listener.Illlllllllllllllllllllllllll;
    }

}
