/*
 * Subclasses implement onCameraChange, which returns a boolean and may throw RemoteException.
 */
package com.dalnovel.point;

import android.os.RemoteException;

/**
 * Maps' camera-change listener the renderer calls after the camera moved.
 */
public abstract class OnCameraChangeListenerStub {

    public abstract boolean onCameraChange() throws RemoteException;
}
