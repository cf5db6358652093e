/*
 * Notifies a completion listener on a chosen executor for every outcome, and the listener can be
 * detached. Unlike the success and failure dispatchers, it applies no state check. Any task handed
 * to it, whether successful, failed or canceled, posts an Illllllll runnable as long as the
 * listener is still set. zzc nulls the listener under the lock.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

final class Illlllll<TResult> implements IIlllllllll<TResult> {

    // lock guarding the listener
    private final Object Illlllllllllllllllllllllllll = new Object();

    private final Executor Illllllllllllllllllllllllllll;

    @Nullable
    @GuardedBy("mLock") private OnCompleteListener<TResult> Illllllllllllllllllllllllll;

    @Override
    public final void Illlllllllllllllllllllllllll(Task<TResult> task) {
        // This check only avoids posting when already detached; the runnable re-checks because
        // detaching may happen after posting.
        synchronized (Illlllllllllllllllllllllllll) {
            if (Illllllllllllllllllllllllll == null) {
                return;
            }
        }
        Illllllllllllllllllllllllllll.execute(new Illllllll(this, task));
    }

    @Override
    public final void zzc() {
        synchronized (Illlllllllllllllllllllllllll) {
            Illllllllllllllllllllllllll = null;
        }
    }

    public Illlllll(Executor executor, OnCompleteListener<TResult> listener) {
        this.Illllllllllllllllllllllllllll = executor;
        this.Illllllllllllllllllllllllll = listener;
    }

    // lock accessor for the notifier
    static Object Illllllllllllllllllllllllll(Illlllll dispatcher) {
        return dispatcher.Illlllllllllllllllllllllllll;
    }

    // listener accessor for the notifier
    static OnCompleteListener Illllllllllllllllllllllllllll(Illlllll dispatcher) {
        return dispatcher.Illllllllllllllllllllllllll;
    }

}
