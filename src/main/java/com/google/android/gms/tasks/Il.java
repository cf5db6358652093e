/*
 * Runs a success continuation for a source task and relays the task it returns into a completion
 * target. When handed the source task, it posts an Ill runnable on the stored executor. That
 * runnable calls the continuation and subscribes this object to the returned task. The returned
 * task's success, failure and cancel callbacks then forward to the target. Detaching is not
 * supported.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

final class Il<TResult, TContinuationResult> implements OnSuccessListener<TContinuationResult>, OnFailureListener, OnCanceledListener, IIlllllllll<TResult> {

    // executor that runs the success continuation
    private final Executor Illllllllllllllllllllllllllll;

    /**
     * Called with the source task's result, not the task itself; Ill reaches it through the static
     * accessor below.
     */
    private final SuccessContinuation<TResult, TContinuationResult> Illlllllllllllllllllllllllll;

    // completion target that receives the continuation task's outcome
    private final IIllll<TContinuationResult> Illllllllllllllllllllllllll;


    @Override
    public final void onCanceled() {
        Illllllllllllllllllllllllll.Illllllll();
    }


    @Override
    public final void Illlllllllllllllllllllllllll(Task<TResult> task) {
        // Only schedules work; the continuation itself runs inside Ill on this executor.
        Illllllllllllllllllllllllllll.execute(new Ill(this, task));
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
		// Always throws, so callers must not try to detach this listener.
		throw new UnsupportedOperationException();
	}
		

    public Il(Executor executor, SuccessContinuation<TResult, TContinuationResult> continuation, IIllll<TContinuationResult> taskCompletionSource) {
        this.Illllllllllllllllllllllllllll = executor;
        this.Illlllllllllllllllllllllllll = continuation;
        this.Illllllllllllllllllllllllll = taskCompletionSource;
    }

    // gives the runnable access to the continuation
    static SuccessContinuation Illlllllllllllllllllllllll(Il listener) {
        return listener.Illlllllllllllllllllllllllll;
    }

}
