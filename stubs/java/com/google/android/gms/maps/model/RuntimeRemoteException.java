// Stand-in (stubs): com.google.android.gms.maps.model.RuntimeRemoteException of play-services-maps (not served; no Play services AAR is built).
package com.google.android.gms.maps.model;

import android.os.RemoteException;

/**
 * Unchecked wrapper of a RemoteException raised by a map delegate.
 */
public final class RuntimeRemoteException extends RuntimeException {

    public RuntimeRemoteException(RemoteException cause) {
        super(cause);
    }
}
