/*
 * Runs on the continuation executor: applies a success continuation to the source task's result
 * and wires the returned task back into the owning Il.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

final class Ill implements Runnable {

    final Il Illllllllllllll;

    final Task Illlllllllllllll;


    @Override
    public final void run() {
        Task ts;
        try {
            // Reading the result throws for a source that did not succeed, so the continuation
            // only runs on success; the catches below map whatever is thrown.
            ts = Il.Illlllllllllllllllllllllll(Illllllllllllll).then(Illlllllllllllll.getResult());

        } catch (RuntimeExecutionException runtimeExecutionException) {
            // Unwraps the cause when it is an Exception, so the target sees the original failure;
            // otherwise the wrapper itself is reported.
            if (runtimeExecutionException.getCause() instanceof Exception) {
                Illllllllllllll.onFailure((Exception) runtimeExecutionException.getCause());
            } else {
                Illllllllllllll.onFailure(runtimeExecutionException);
            }
            return;
        } catch (CancellationException exception) {
            // Cancellation, whether of the source or thrown by the continuation, cancels the
            // target instead of failing it.
            Illllllllllllll.onCanceled();
            return;
        } catch (Exception exception) {
            Illllllllllllll.onFailure(exception);
            return;
        }
        if (ts == null) {
            // A null task cannot be listened to, so it becomes a failure that onFailure forwards
            // to the target.
            Illllllllllllll.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // forward the outcome of the returned task to the listener
        Executor executor = TaskExecutors.Illlllllllllllllllllllllllll;
        ts.addOnSuccessListener(executor, Illllllllllllll);
        ts.addOnFailureListener(executor, Illllllllllllll);
        ts.addOnCanceledListener(executor, Illllllllllllll);
    }

    Ill(Il continuationListener, Task task) {
        Illllllllllllll = continuationListener;
        this.Illlllllllllllll = task;
    }

}
