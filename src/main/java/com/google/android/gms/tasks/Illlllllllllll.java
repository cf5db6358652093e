/*
 * Chains a value-returning continuation onto a source task and completes a target with the value
 * it returns. When handed the source task, it posts an Illllllllllllll runnable on the executor.
 * That runnable reads the continuation and the target through the static accessors. No listeners
 * are registered on any second task, and detaching is not supported.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

final class Illlllllllllll<TResult, TContinuationResult> implements IIlllllllll<TResult> {

    // executor that runs the continuation
    private final Executor Illllllllllllllllllllllllllll;

    /**
     * Takes the whole source task and returns a plain value, which becomes the target's result
     * directly.
     */
    private final Continuation<TResult, TContinuationResult> Illlllllllllllllllllllllllll;

    // completion target that receives the continuation's result
    private final IIllll<TContinuationResult> Illllllllllllllllllllllllll;

    @Override
    public final void Illlllllllllllllllllllllllll(Task<TResult> task) {
        Illllllllllllllllllllllllllll.execute(new Illllllllllllll(this, task));
    }

    @Override
    public final void zzc() {
        throw new UnsupportedOperationException();
    }

    public Illlllllllllll(Executor executor, Continuation<TResult, TContinuationResult> continuation, IIllll<TContinuationResult> taskCompletionSource) {
        this.Illllllllllllllllllllllllllll = executor;
        this.Illlllllllllllllllllllllllll = continuation;
        this.Illllllllllllllllllllllllll = taskCompletionSource;
    }

    // gives the runnable access to the completion target
    static IIllll Illllllllllllllllllllllllll(Illlllllllllll listener) {
        return listener.Illllllllllllllllllllllllll;
    }

    // gives the runnable access to the continuation
    static Continuation Illllllllllllllllllllllllllll(Illlllllllllll listener) {
        return listener.Illlllllllllllllllllllllllll;
    }

}
