/*
 * Declares the single call that stops a worker's running task.
 */
package com.dalnovel.point;

/**
 * A Scheduler worker that can stop the task running on it by interrupting its thread.
 */
public interface Interruptible {
    void interrupt();
}
