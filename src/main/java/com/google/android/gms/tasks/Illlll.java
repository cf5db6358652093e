/*
 * Delivers a failed task's exception to a failure listener on a chosen executor, and the listener
 * can be detached. Handing it a task checks the listener under the lock and posts an Illllll
 * runnable. zzc nulls the listener under the same lock, and the runnable re-checks it before
 * calling.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

final class Illlll<TResult> implements IIlllllllll<TResult> {

    // lock guarding the listener
    private final Object Illlllllllllllllllllllllllll = new Object();

    private final Executor Illllllllllllllllllllllllllll;

    @Nullable
    @GuardedBy("mLock") private OnFailureListener Illllllllllllllllllllllllll;

    @Override
    public final void Illlllllllllllllllllllllllll(Task<TResult> task) {
        // Failure means neither successful nor canceled, so a canceled task never reaches this
        // listener.
        if (!task.isSuccessful() && !task.isCanceled()) {
            synchronized (Illlllllllllllllllllllllllll) {
                // Detached listener: nothing is scheduled.
                if (Illllllllllllllllllllllllll == null) {
                    return;
                }
            }
            Illllllllllllllllllllllllllll.execute(new Illllll(this, task));
        }
    }

    @Override
    public final void zzc() {
        synchronized (Illlllllllllllllllllllllllll) {
            Illllllllllllllllllllllllll = null;
        }
    }

    public Illlll(Executor executor, OnFailureListener listener) {
        this.Illllllllllllllllllllllllllll = executor;
        this.Illllllllllllllllllllllllll = listener;
    }

    // lock accessor for the notifier
    static Object Illllllllllllllllllllllllll(Illlll dispatcher) {
        return dispatcher.Illlllllllllllllllllllllllll;
    }

    // listener accessor for the notifier
    static OnFailureListener Illllllllllllllllllllllllllll(Illlll dispatcher) {
        return dispatcher.Illllllllllllllllllllllllll;
    }

}
