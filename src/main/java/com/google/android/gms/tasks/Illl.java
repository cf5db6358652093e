/*
 * Delivers a task's result to a success listener on a chosen executor, and the listener can be
 * detached. For a successful task it checks the listener under its lock and posts an Illll
 * runnable. zzc nulls the listener under the same lock. Illll re-checks the listener before
 * calling it, so a listener detached after posting is never invoked.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

final class Illl<TResult> implements IIlllllllll<TResult> {

    // lock guarding the listener
    private final Object Illlllllllllllllllllllllllll = new Object();

    private final Executor Illllllllllllllllllllllllllll;

    @Nullable
    @GuardedBy("mLock") private OnSuccessListener<? super TResult> Illllllllllllllllllllllllll;

    @Override
    public final void Illlllllllllllllllllllllllll(Task<TResult> task) {
        // Other outcomes are ignored; failed or canceled tasks post nothing.
        if (task.isSuccessful()) {
            synchronized (Illlllllllllllllllllllllllll) {
                // Already detached: skip scheduling rather than post a runnable that would find no
                // listener.
                if (Illllllllllllllllllllllllll == null) {
                    return;
                }
            }
            Illllllllllllllllllllllllllll.execute(new Illll(this, task));
        }
    }

    @Override
    public final void zzc() {
        synchronized (Illlllllllllllllllllllllllll) {
            Illllllllllllllllllllllllll = null;
        }
    }

    public Illl(Executor executor, OnSuccessListener<? super TResult> listener) {
        this.Illllllllllllllllllllllllllll = executor;
        this.Illllllllllllllllllllllllll = listener;
    }

    // lock accessor for the notifier
    static Object Illllllllllllllllllllllllll(Illl dispatcher) {
        return dispatcher.Illlllllllllllllllllllllllll;
    }

    // listener accessor for the notifier
    static OnSuccessListener Illllllllllllllllllllllllllll(Illl dispatcher) {
        return dispatcher.Illllllllllllllllllllllllll;
    }

}
