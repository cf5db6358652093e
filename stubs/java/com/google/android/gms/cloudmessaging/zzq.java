// Stand-in (stubs): com.google.android.gms.cloudmessaging.zzq of play-services-cloud-messaging (no Play services AAR is built).
package com.google.android.gms.cloudmessaging;

/**
 * A failed request to the Play services messenger, with its error code.
 */
final class zzq extends Exception {

    final int errorCode;

    zzq(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
