// Stand-in (stubs): com.google.android.gms.tasks.RuntimeExecutionException of play-services-tasks (no Play services AAR is built).
package com.google.android.gms.tasks;

/**
 * Thrown by Task.getResult when the task failed; the cause is the task's exception.
 */
public class RuntimeExecutionException extends RuntimeException {

    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
