// Stand-in (stubs): com.google.android.gms.common.api.ApiException of play-services-basement (no Play services AAR is built).
package com.google.android.gms.common.api;

/**
 * A failed Play services call, carrying its status ("code: message").
 */
public class ApiException extends Exception {

    protected final Status mStatus;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        mStatus = status;
    }

    public Status getStatus() {
        return mStatus;
    }
}
