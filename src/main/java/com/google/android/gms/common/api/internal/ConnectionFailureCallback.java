/*
 * Callback that receives a ConnectionResult when a connection attempt fails.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailureCallback {
    void onConnectionFailed(ConnectionResult connectionResult);
}
