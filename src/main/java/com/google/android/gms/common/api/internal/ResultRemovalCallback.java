/*
 * Removes a tracked pending result from its tracker's map when the result reports completion,
 * whatever the Status.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

final class ResultRemovalCallback implements com.google.android.gms.common.api.PendingResult.StatusListener {
    final BasePendingResult result;
    final PendingResultTracker tracker;

    @Override // com.google.android.gms.common.api.PendingResult.StatusListener
    public final void onComplete(Status status) {
        // Goes through the static accessor because the map is private to PendingResultTracker.
        PendingResultTracker.getPendingResults(this.tracker).remove(this.result);
    }

    ResultRemovalCallback(PendingResultTracker pendingResultTracker, BasePendingResult basePendingResult) {
        this.tracker = pendingResultTracker;
        this.result = basePendingResult;
    }
}
