/*
 * Notifies a cancel listener on a chosen executor when a task was canceled, and the listener can
 * be detached. A canceled task leads to a locked listener check and then posts an Illllllllll
 * runnable. That runnable needs only this dispatcher, since cancellation carries no value. zzc
 * nulls the listener under the same lock.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

final class Illlllllll<TResult> implements IIlllllllll<TResult> {

    // lock guarding the listener
    private final Object Illlllllllllllllllllllllllll = new Object();

    private final Executor Illllllllllllllllllllllllllll;

    @Nullable
    @GuardedBy("mLock") private OnCanceledListener Illllllllllllllllllllllllll;

    @Override
    public final void Illlllllllllllllllllllllllll(Task<TResult> task) {
        // Successful or failed tasks are ignored.
        if (task.isCanceled()) {
            synchronized (Illlllllllllllllllllllllllll) {
                if (Illllllllllllllllllllllllll == null) {
                    return;
                }
            }
            // The task is not passed on; the runnable re-checks the listener under the lock before
            // calling it.
            Illllllllllllllllllllllllllll.execute(new Illllllllll(this));
        }
    }

    @Override
    public final void zzc() {
        synchronized (Illlllllllllllllllllllllllll) {
            Illllllllllllllllllllllllll = null;
        }
    }

    public Illlllllll(Executor executor, OnCanceledListener listener) {
        this.Illllllllllllllllllllllllllll = executor;
        this.Illllllllllllllllllllllllll = listener;
    }

    // lock accessor for the notifier
    static Object Illllllllllllllllllllllllll(Illlllllll dispatcher) {
        return dispatcher.Illlllllllllllllllllllllllll;
    }

    // listener accessor for the notifier
    static OnCanceledListener Illllllllllllllllllllllllllll(Illlllllll dispatcher) {
        return dispatcher.Illllllllllllllllllllllllll;
    }

}
