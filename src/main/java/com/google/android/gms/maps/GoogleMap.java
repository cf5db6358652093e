package com.google.android.gms.maps;

import android.os.RemoteException;

import com.dalnovel.point.IGoogleMapDelegate;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Thin wrapper over a non-null map delegate; every remote failure is rethrown as
 * RuntimeRemoteException.
 */
public final class GoogleMap
{
  private final IGoogleMapDelegate Illllllllllllllllllllllllllll;

  public GoogleMap(IGoogleMapDelegate paramIGoogleMapDelegate)
  {
    this.Illllllllllllllllllllllllllll = Preconditions.checkNotNull(paramIGoogleMapDelegate);
  }

  public final CameraPosition getCameraPosition()
  {
    try
    {
      CameraPosition localCameraPosition = this.Illllllllllllllllllllllllllll.getCameraPosition();
      return localCameraPosition;
    }
    catch (RemoteException localRemoteException)
    {
      throw new RuntimeRemoteException(localRemoteException);
    }
  }

  public final void Illllllllllllllllllllllllllll(CameraUpdate paramCameraUpdateWrapper)
  {
    try
    {
      // The wrapper always holds a non-null object, so the delegate never receives a null update
      // from here.
      this.Illllllllllllllllllllllllllll.moveCamera(paramCameraUpdateWrapper.getRemoteObject());
      return;
    }
    catch (RemoteException localRemoteException)
    {
      throw new RuntimeRemoteException(localRemoteException);
    }
  }

  public final void Illllllllllllllllllllllll(Illlllllllllllllllllllllllll paramOnCameraChangeListener)
  {
    try
    {
      // Null clears the listener on the delegate instead of wrapping null, which the adapter could
      // not forward.
      if (paramOnCameraChangeListener == null)
      {
        this.Illllllllllllllllllllllllllll.setOnCameraChangeListener(null);
        return;
      }
      this.Illllllllllllllllllllllllllll.setOnCameraChangeListener(new Illlllllllllllllllllll(this, paramOnCameraChangeListener));
      return;
    }
    catch (RemoteException localRemoteException)
    {
      throw new RuntimeRemoteException(localRemoteException);
    }
  }

  public final void Illlllllllllllllllllllllll(Illllllllllllllllllllllllllll paramOnMapLoadedCallback)
  {
    try
    {
      // Null clears the callback, for the same reason as the listener above.
      if (paramOnMapLoadedCallback == null)
      {
        this.Illllllllllllllllllllllllllll.setOnMapLoadedCallback(null);
        return;
      }
      this.Illllllllllllllllllllllllllll.setOnMapLoadedCallback(new Illllllllllllllllllll(this, paramOnMapLoadedCallback));
      return;
    }
    catch (RemoteException localRemoteException)
    {
      throw new RuntimeRemoteException(localRemoteException);
    }
  }

  public final void Illllllllllllllllllllllllll(boolean paramBoolean)
  {
    try
    {
      this.Illllllllllllllllllllllllllll.setTrafficEnabled(paramBoolean);
      return;
    }
    catch (RemoteException localRemoteException)
    {
      throw new RuntimeRemoteException(localRemoteException);
    }
  }

  public static abstract interface Illlllllllllllllllllllllllll
  {
    public abstract boolean IIlllll();
  }

  public static abstract interface Illllllllllllllllllllllllllll
  {
    public abstract void O000();
  }
}
