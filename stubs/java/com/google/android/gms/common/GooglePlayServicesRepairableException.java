// Stand-in (stubs): com.google.android.gms.common.GooglePlayServicesRepairableException of play-services-basement (no Play services AAR is built).
package com.google.android.gms.common;

import android.content.Intent;

/**
 * Play services is present but needs the user's action (update, enable); the intent leads there.
 */
public class GooglePlayServicesRepairableException extends Exception {

    /**
     * Both the code and the intent are dropped here; Play services keeps them for
     * getConnectionStatusCode() and getIntent().
     */
    public GooglePlayServicesRepairableException(int connectionStatusCode, String message, Intent intent) {
        super(message);
    }
}
