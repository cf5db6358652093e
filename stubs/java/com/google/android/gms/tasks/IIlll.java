// Stand-in (stubs): the runnable behind Tasks.call of Play services tasks, missing from the tree's gms copy.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;

/**
 * Runs the callable and completes the task with its value or its failure.
 */
final class IIlll<TResult> implements Runnable {

    private final IIllll<TResult> task;
    private final Callable<TResult> callable;

    IIlll(IIllll<TResult> task, Callable<TResult> callable) {
        this.task = task;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            task.Illlllllll(callable.call());
        } catch (Exception e) {
            task.Illllllllll(e);
        } catch (Throwable t) {
            task.Illllllllll(new RuntimeException(t));
        }
    }
}
