/*
 * Runs on the continuation executor: completes the target from the source task by way of the
 * continuation, mapping thrown exceptions to failure.
 */
package com.google.android.gms.tasks;

final class Illllllllllllll implements Runnable {

    final Illlllllllllll Illllllllllllll;

    final Task Illlllllllllllll;

    @Override
    public final void run() {
        // A canceled source cancels the target without calling the continuation.
        if (Illlllllllllllll.isCanceled()) {
            Illlllllllllll.Illllllllllllllllllllllllll(Illllllllllllll).Illllllll();
            return;
        }

        Object request;
        try {
            request = Illlllllllllll.Illllllllllllllllllllllllllll(Illllllllllllll).then(Illlllllllllllll);

        } catch (RuntimeExecutionException runtimeExecutionException) {
            // Unwraps an Exception cause so the target fails with the original error.
            if (runtimeExecutionException.getCause() instanceof Exception) {
                Illlllllllllll.Illllllllllllllllllllllllll(Illllllllllllll).Illllllllll((Exception) runtimeExecutionException.getCause());
            } else {
                Illlllllllllll.Illllllllllllllllllllllllll(Illllllllllllll).Illllllllll(runtimeExecutionException);
            }
            return;
        } catch (Exception exception) {
            Illlllllllllll.Illllllllllllllllllllllllll(Illllllllllllll).Illllllllll(exception);
            return;
        }
        // The value is passed on without a null check, so a continuation that returns null
        // completes the target with null.
        Illlllllllllll.Illllllllllllllllllllllllll(Illllllllllllll).Illlllllll(request);
    }

    Illllllllllllll(Illlllllllllll continuationListener, Task task) {
        this.Illllllllllllll = continuationListener;
        this.Illlllllllllllll = task;
    }

}
