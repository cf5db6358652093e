/*
 * Bridges a Play services Task's completion to an OnSuccessListener, posting the result to the
 * given Executor only when the task succeeded and was not canceled.
 */
package com.dalnovel.point;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * 模板描述: 任务完成后在指定线程池中回调结果的监听器
 */

public final class ListenerAdapter<TResult> implements OnCompleteListener<TResult> {
    //定义一把锁
    private final Object lock = new Object();
    private OnSuccessListener<TResult> listener;
    private Executor executor;


    /**
     * The executor must be non-null for a successful task to be delivered; a null listener is
     * tolerated by the check inside run.
     */
    ListenerAdapter(Executor executor, OnSuccessListener<TResult> listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        // Failed and canceled tasks produce no callback at all, so getResult is read only on
        // success, where it returns the value instead of throwing.
        if (!task.isCanceled() && task.isSuccessful()) {
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    // The lock lets only one onSuccess run at a time, even if the executor uses
                    // several threads.
                    synchronized (lock) {
                        if (listener != null) {
                            listener.onSuccess(task.getResult());
                        }
                    }
                }
            });
        }
    }
}
