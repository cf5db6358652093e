/*
 * Each onCameraChange from the stub is forwarded synchronously, on the calling thread, to the
 * listener stored at construction.
 */
package com.google.android.gms.maps;

import android.os.RemoteException;

import com.dalnovel.point.OnCameraChangeListenerStub;

/**
 * Adapts the camera-change stub to a caller listener; the map argument is not kept.
 */
final class OnCameraChangeListenerWrapper extends OnCameraChangeListenerStub
{
  private final GoogleMap.OnCameraChangeListener Illllllllllllllllllllllllllll;

  OnCameraChangeListenerWrapper(GoogleMap paramGoogleMap, GoogleMap.OnCameraChangeListener paramOnCameraChangeListener)
  {
    this.Illllllllllllllllllllllllllll = paramOnCameraChangeListener;
  }

  /**
   * A null listener given to the constructor is not rejected there; it surfaces here as a
   * NullPointerException.
   */
  @Override
  public final boolean onCameraChange()
    throws RemoteException
  {
    // The boolean from the listener is returned unchanged to the stub.
    return this.Illllllllllllllllllllllllllll.onCameraChange();
  }
}
