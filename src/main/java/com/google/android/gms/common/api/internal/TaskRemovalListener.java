/*
 * Removes a task source from its tracker's pending-task map once the task completes, whether it
 * succeeded, failed or was cancelled.
 */
package com.google.android.gms.common.api.internal;

final class TaskRemovalListener implements com.google.android.gms.tasks.OnCompleteListener {
    final com.google.android.gms.tasks.TaskCompletionSource taskSource;
    final PendingResultTracker tracker;

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        // Uses the static accessor because the map is private to PendingResultTracker.
        PendingResultTracker.getPendingTasks(this.tracker).remove(this.taskSource);
    }

    TaskRemovalListener(PendingResultTracker pendingResultTracker, com.google.android.gms.tasks.TaskCompletionSource taskSource) {
        this.tracker = pendingResultTracker;
        this.taskSource = taskSource;
    }
}
