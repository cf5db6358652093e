/*
 * Wraps a map delegate and forwards camera, listener and traffic calls to it. Each checked
 * RemoteException becomes an unchecked RuntimeRemoteException, so callers need no try blocks.
 * Listener setters wrap the caller's listener in an adapter tied to this map, or pass null
 * straight through. The delegate is set once in the constructor and is never null.
 */
package com.google.android.gms.maps;

import android.os.RemoteException;

import com.dalnovel.point.IGoogleMapDelegate;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class GoogleMap
{
  /**
   * Final and checked non-null at construction, so no method here needs a null check before
   * calling it.
   */
  private final IGoogleMapDelegate delegate;

  public GoogleMap(IGoogleMapDelegate paramIGoogleMapDelegate)
  {
    this.delegate = Preconditions.checkNotNull(paramIGoogleMapDelegate);
  }

  public final CameraPosition getCameraPosition()
  {
    try
    {
      CameraPosition localCameraPosition = this.delegate.getCameraPosition();
      return localCameraPosition;
    }
    catch (RemoteException localRemoteException)
    {
      throw new RuntimeRemoteException(localRemoteException);
    }
  }

  public final void moveCamera(CameraUpdate paramCameraUpdateWrapper)
  {
    try
    {
      // Passes the remote object the update carries, so the CameraUpdate should come from
      // CameraUpdateFactory with an initialized delegate.
      this.delegate.moveCamera(paramCameraUpdateWrapper.getRemoteObject());
      return;
    }
    catch (RemoteException localRemoteException)
    {
      throw new RuntimeRemoteException(localRemoteException);
    }
  }

  public final void setOnCameraChangeListener(OnCameraChangeListener paramOnCameraChangeListener)
  {
    try
    {
      // Null is not wrapped: the delegate receives null itself rather than an adapter around a
      // null listener.
      if (paramOnCameraChangeListener == null)
      {
        this.delegate.setOnCameraChangeListener(null);
        return;
      }
      // The adapter holds both this map and the caller's listener, and the delegate calls the
      // listener through it.
      this.delegate.setOnCameraChangeListener(new OnCameraChangeListenerWrapper(this, paramOnCameraChangeListener));
      return;
    }
    catch (RemoteException localRemoteException)
    {
      throw new RuntimeRemoteException(localRemoteException);
    }
  }

  public final void setOnMapLoadedCallback(OnMapLoadedCallback paramOnMapLoadedCallback)
  {
    try
    {
      // As with the camera listener, null goes straight to the delegate instead of being wrapped.
      if (paramOnMapLoadedCallback == null)
      {
        this.delegate.setOnMapLoadedCallback(null);
        return;
      }
      this.delegate.setOnMapLoadedCallback(new OnMapLoadedCallbackWrapper(this, paramOnMapLoadedCallback));
      return;
    }
    catch (RemoteException localRemoteException)
    {
      throw new RuntimeRemoteException(localRemoteException);
    }
  }

  public final void setTrafficEnabled(boolean paramBoolean)
  {
    try
    {
      this.delegate.setTrafficEnabled(paramBoolean);
      return;
    }
    catch (RemoteException localRemoteException)
    {
      throw new RuntimeRemoteException(localRemoteException);
    }
  }

  public static abstract interface OnCameraChangeListener
  {
    public abstract boolean onCameraChange();
  }

  public static abstract interface OnMapLoadedCallback
  {
    public abstract void onMapLoaded();
  }
}
