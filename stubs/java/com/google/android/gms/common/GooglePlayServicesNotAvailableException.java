// Stand-in (stubs): com.google.android.gms.common.GooglePlayServicesNotAvailableException of play-services-basement (no Play services AAR is built).
package com.google.android.gms.common;

/**
 * Play services is missing on the device; errorCode is its ConnectionResult code.
 */
public final class GooglePlayServicesNotAvailableException extends Exception {

    public final int errorCode;

    public GooglePlayServicesNotAvailableException(int errorCode) {
        this.errorCode = errorCode;
    }
}
