/*
 * Runs on the continuation executor: calls the continuation with the source task, then subscribes
 * the owning listener to the task it returns.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

final class Illllllllllll implements Runnable {

    final Illlllllllll Illllllllllllll;

    final Task Illlllllllllllll;

    @Override
    public final void run() {
        Task ts;
        try {
            // Errors thrown by the continuation go straight to the target's failure path, not
            // through the listener's onFailure.
            ts = (Task) Illlllllllll.Illlllllllllllllllllllllll(Illllllllllllll).then(Illlllllllllllll);
        } catch (RuntimeExecutionException runtimeExecutionException) {
            // Unwraps the cause when it is an Exception, so the target fails with the original
            // error.
            if (runtimeExecutionException.getCause() instanceof Exception) {
                Illlllllllll.Illllllllllllllllllllllll(Illllllllllllll).Illllllllll((Exception) runtimeExecutionException.getCause());
            } else {
                Illlllllllll.Illllllllllllllllllllllll(Illllllllllllll).Illllllllll(runtimeExecutionException);
            }
            return;
        } catch (Exception exception) {
            Illlllllllll.Illllllllllllllllllllllll(Illllllllllllll).Illllllllll(exception);
            return;
        }
        if (ts == null) {
            // A null task cannot be listened to, so it is reported as a failure through the
            // listener, which forwards it to the target.
            Illllllllllllll.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // forward the outcome of the returned task to the listener
        Executor executor = TaskExecutors.Illlllllllllllllllllllllllll;
        ts.addOnSuccessListener(executor, Illllllllllllll);
        ts.addOnFailureListener(executor, Illllllllllllll);
        ts.addOnCanceledListener(executor, Illllllllllllll);
    }

    Illllllllllll(Illlllllllll continuationListener, Task task) {
        this.Illllllllllllll = continuationListener;
        this.Illlllllllllllll = task;
    }

}
