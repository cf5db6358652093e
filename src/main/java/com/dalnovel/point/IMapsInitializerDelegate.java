/*
 * Declares the two factory delegates the initializer fetches; the bitmap-descriptor one is typed
 * only as Object here.
 */
package com.dalnovel.point;

import android.os.RemoteException;

/**
 * Maps' creator delegate as MapsInitializer uses it: the factories it installs.
 */
public interface IMapsInitializerDelegate {

    ICameraUpdateFactoryDelegate getCameraUpdateFactoryDelegate() throws RemoteException;

    Object getBitmapDescriptorFactoryDelegate() throws RemoteException;
}
