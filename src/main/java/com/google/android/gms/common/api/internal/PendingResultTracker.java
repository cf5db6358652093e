/*
 * Tracks unfinished pending results and task sources in weak maps, each with an auto-resolve flag,
 * and finishes them in bulk with a failure Status. trackResult and trackTask add entries and
 * attach removal listeners that delete them on completion. cancelAll and onConnectionLost both go
 * through finishAll.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class PendingResultTracker {
    
    private final Map<BasePendingResult<?>, Boolean> pendingResults;
    
    private final Map<com.google.android.gms.tasks.TaskCompletionSource<?>, Boolean> pendingTasks;

    public PendingResultTracker() {
        // Weak keys drop entries once nothing else references them, and synchronizedMap lets
        // several threads touch the maps.
        this.pendingResults = Collections.synchronizedMap(new WeakHashMap<>());
        this.pendingTasks = Collections.synchronizedMap(new WeakHashMap<>());
    }

    private final void finishAll(boolean cancel, Status status) {
        Map<BasePendingResult<?>, Boolean> pendingResultsCopy;
        // Copies under the map's lock, because iterating a synchronizedMap needs manual locking
        // and removal listeners may edit the map while entries are being finished.
        synchronized (this.pendingResults) {
            pendingResultsCopy = new HashMap<>(this.pendingResults);
        }

        Map<com.google.android.gms.tasks.TaskCompletionSource<?>, Boolean> pendingTasksCopy;
        synchronized (this.pendingTasks) {
            pendingTasksCopy = new HashMap<>(this.pendingTasks);
        }

        for (Map.Entry<BasePendingResult<?>, Boolean> entry : pendingResultsCopy.entrySet()) {
            // With cancel true every entry is finished; otherwise only entries tracked with the
            // flag set are, so a task tracked with false survives cancelAll.
            if (cancel || entry.getValue()) {
                entry.getKey().Illllllllllllllllllllllll(status);
            }
        }

        for (Map.Entry<com.google.android.gms.tasks.TaskCompletionSource<?>, Boolean> entry : pendingTasksCopy.entrySet()) {
            if (cancel || entry.getValue()) {
                com.google.android.gms.tasks.TaskCompletionSource taskSource = entry.getKey();
                taskSource.Illlllllllllllllllllllllllll(new ApiException(status));
            }
        }
    }

    final boolean hasPending() {
        return !this.pendingResults.isEmpty() || !this.pendingTasks.isEmpty();
    }

    public final void cancelAll() {
        // Passes false, so only entries tracked with the flag true are finished.
        finishAll(false, Illllllllllllllllllllll.Illllllllllllllllllllllllllll);
    }

    final void onConnectionLost(int cause, String reason) {
        StringBuilder message = new StringBuilder("The connection to Google Play services was lost");
        // Example: cause 1 with reason "x" gives "...was lost due to service disconnection. Last
        // reason for disconnect: x"; causes other than 1 and 3 add no cause text.
        if (cause == 1) {
            message.append(" due to service disconnection.");
        } else if (cause == 3) {
            message.append(" due to dead object exception.");
        }

        if (reason != null) {
            message.append(" Last reason for disconnect: ");
            message.append(reason);
        }

        finishAll(true, new Status(20, message.toString()));
    }

    final <TResult> void trackTask(com.google.android.gms.tasks.TaskCompletionSource<TResult> taskSource, boolean autoResolve) {
        // The entry is stored before the listener is attached, so a removal triggered by
        // completion finds it.
        this.pendingTasks.put(taskSource, autoResolve);
        com.google.android.gms.tasks.Task task = taskSource.getTask();
        task.addOnCompleteListener(new TaskRemovalListener(this, taskSource));
    }

    final void trackResult(BasePendingResult<? extends com.google.android.gms.common.api.Result> result, boolean autoResolve) {
        this.pendingResults.put(result, autoResolve);
        result.addStatusListener(new ResultRemovalCallback(this, result));
    }

    static Map getPendingTasks(PendingResultTracker tracker) {
        return tracker.pendingTasks;
    }

    static Map getPendingResults(PendingResultTracker tracker) {
        return tracker.pendingResults;
    }
}
