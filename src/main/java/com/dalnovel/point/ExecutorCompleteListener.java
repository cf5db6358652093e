/*
 * Turns a task-completion callback into a success callback run on a given executor: only a
 * successful, non-cancelled task's result is delivered, while failures and cancellations are
 * dropped.
 */
package com.dalnovel.point;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class ExecutorCompleteListener<TResult> implements OnCompleteListener<TResult> {
    private final Object lock = new Object();
    private OnSuccessListener<TResult> listener;
    private Executor executor;

    ExecutorCompleteListener(Executor executor, OnSuccessListener<TResult> listener) {
        this.listener = listener;
        this.executor = executor;
    }
    @Override
    public final void onComplete(final Task<TResult> task) {
        // The check runs on the completing thread; the result is read and delivered later, on the
        // executor.
        if (task.isSuccessful() && !task.isCanceled())
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    // The lock serialises deliveries and the listener null check across executor
                    // threads.
                    synchronized (lock) {
                        if (listener != null)
                            listener.onSuccess(task.getResult());
                    }
                }
            });
    }
}
