/*
 * Declares the map delegate calls used here: reading and moving the camera, registering the
 * camera-change and map-loaded listener stubs, and toggling the traffic layer; each call may fail
 * with RemoteException.
 */
package com.dalnovel.point;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;

/**
 * Maps' map delegate (the renderer side of GoogleMap): the calls GoogleMap makes on it.
 */
public interface IGoogleMapDelegate {

    CameraPosition getCameraPosition() throws RemoteException;

    void moveCamera(IObjectWrapper cameraUpdate) throws RemoteException;

    void setOnCameraChangeListener(OnCameraChangeListenerStub listener) throws RemoteException;

    void setOnMapLoadedCallback(OnMapLoadedCallbackStub callback) throws RemoteException;

    void setTrafficEnabled(boolean enabled) throws RemoteException;
}
