/*
 * Counts the outcomes of a fixed number of tasks it listens to and completes one Void target when
 * all have finished. Each callback updates its counter under the lock and then runs the check. The
 * check fires once the succeeded, failed and canceled counts together equal the total. A failure
 * wins over a cancellation, and a cancellation wins over success.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.ExecutionException;

import javax.annotation.concurrent.GuardedBy;

final class Illlllllllllllll implements Illllllllllllllll {

    // lock guarding the counters
    private final Object Illllllllllllllllllllllllllll = new Object();

    // number of tasks to wait for
    private final int Illlllllllllllllllllllllllll;
    /**
     * Completed by the check at most once, since the counted sum rises by one per callback and can
     * equal the total on only one call.
     */
    private final IIllll<Void> Illllllllllllllllllllllllll;

    // succeeded tasks
    @GuardedBy("mLock")
    private int Illlllllllllllllllllllllll;
    // failed tasks
    @GuardedBy("mLock")
    private int Illllllllllllllllllllllll;
    // canceled tasks
    @GuardedBy("mLock")
    private int Illlllllllllllllllllllll;
    // last failure seen
    @GuardedBy("mLock")
    private Exception Illllllllllllllllllllll;
    /**
     * Set by any cancellation and never cleared.
     */
    @GuardedBy("mLock")
    private boolean Illlllllllllllllllllll;

    // completes the target once every task has finished
    @GuardedBy("mLock")
    private final void Illlllllllllllllllllllllllll() {
        // After any callback the sum is at least one, so a total of zero never completes the
        // target. Example: with a total of 3, one success, one failure and one cancel fail the
        // target with "1 out of 3 underlying tasks failed".
        if (Illlllllllllllllllllllllll + Illllllllllllllllllllllll + Illlllllllllllllllllllll == Illlllllllllllllllllllllllll) {
            if (Illllllllllllllllllllll != null) {
                Illllllllllllllllllllllllll.Illllllllll(new ExecutionException(Illllllllllllllllllllllll + " out of " + Illlllllllllllllllllllllllll + " underlying tasks failed", Illllllllllllllllllllll));
            } else if (Illlllllllllllllllllll) {
                Illllllllllllllllllllllllll.Illllllll();
            } else {
                Illllllllllllllllllllllllll.Illlllllll(null);
            }
        }
    }

    @Override
    public final void onCanceled() {
        synchronized (Illllllllllllllllllllllllllll) {
            Illlllllllllllllllllllll++;
            Illlllllllllllllllllll = true;
            Illlllllllllllllllllllllllll();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        synchronized (Illllllllllllllllllllllllllll) {
            Illllllllllllllllllllllll++;
            // Overwrites any earlier failure, so the reported cause is the last one recorded.
            Illllllllllllllllllllll = e;
            Illlllllllllllllllllllllllll();
        }
    }

    @Override
    public final void onSuccess(Object o) {
        synchronized (Illllllllllllllllllllllllllll) {
            Illlllllllllllllllllllllll++;
            Illlllllllllllllllllllllllll();
        }
    }

    public Illlllllllllllll(int totalCount, IIllll<Void> taskCompletionSource) {
        this.Illlllllllllllllllllllllllll = totalCount;
        this.Illllllllllllllllllllllllll = taskCompletionSource;
    }
}
