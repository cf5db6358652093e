/*
 * Declares the single callback a subclass implements to receive the map delegate; it may throw
 * RemoteException.
 */
package com.dalnovel.point;

import android.os.RemoteException;

/**
 * Maps' map-ready callback (the renderer calls it with the map delegate once the map exists).
 */
public abstract class MapReadyCallbackStub {

    public abstract void onMapReady(IGoogleMapDelegate map) throws RemoteException;
}
