// Stand-in (stubs): com.google.android.gms.common.api.ResolvableApiException of play-services-basement (no Play services AAR is built).
package com.google.android.gms.common.api;

/**
 * A failed call the user can resolve (its status holds the resolution intent, e.g. turning
 * location on).
 */
public class ResolvableApiException extends ApiException {

    /**
     * Play services also offers getResolution() and startResolutionForResult(), which this stub
     * lacks.
     */
    public ResolvableApiException(Status status) {
        super(status);
    }
}
