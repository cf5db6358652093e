/*
 * Builds camera updates by forwarding to one static delegate, which must be installed through
 * setDelegate before any factory call. MapsInitializer.initialize installs it. Remote failures are
 * rethrown as unchecked RuntimeRemoteException.
 */
package com.google.android.gms.maps;

import android.os.RemoteException;

import com.dalnovel.point.ICameraUpdateFactoryDelegate;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class CameraUpdateFactory
{
  private static ICameraUpdateFactoryDelegate delegate = null;

  /**
   * If setDelegate has not run yet, this throws with the "not initialized" message instead of
   * returning null.
   */
  private static ICameraUpdateFactoryDelegate getDelegate()
  {
    return Preconditions.checkNotNull(delegate, "CameraUpdateFactory is not initialized");
  }

  /**
   * Null is rejected here, so once a delegate is set it can only be replaced, not cleared.
   */
  public static void setDelegate(ICameraUpdateFactoryDelegate paramICameraUpdateFactoryDelegate)
  {
    delegate = Preconditions.checkNotNull(paramICameraUpdateFactoryDelegate);
  }

  public static CameraUpdate newLatLngZoom(LatLng paramLatLng, float paramFloat)
  {
    try
    {
      // The delegate's result is wrapped in a CameraUpdate that GoogleMap.moveCamera later
      // unwraps.
      return new CameraUpdate(getDelegate().newLatLngZoom(paramLatLng, paramFloat));
    }
    catch (RemoteException localRemoteException)
    {
      throw new RuntimeRemoteException(localRemoteException);
    }
  }
}
