/*
 * Performs one-time maps setup for a context. It loads the initializer delegate and installs its
 * camera-update and bitmap-descriptor delegates into their static factories. The method is
 * synchronized on the class and checks the initialized flag, so after one success later calls
 * return 0 without reloading.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.RemoteException;

import com.dalnovel.point.IMapsInitializerDelegate;
import com.dalnovel.point.MapsDynamiteLoader;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import javax.annotation.concurrent.GuardedBy;

public final class MapsInitializer
{

  @GuardedBy("MapsInitializer.class")
  private static boolean initialized = false;

  /**
   * Returns 0 on success or when setup has already been done, and otherwise returns the Play
   * services error code.
   */
  public static synchronized int initialize(Context paramContext)
  {
    Preconditions.checkNotNull(paramContext, "Context is null");
    if (initialized)
      return 0;
    IMapsInitializerDelegate localIMapsInitializerDelegate;
    try
    {
      localIMapsInitializerDelegate = MapsDynamiteLoader.loadDelegate(paramContext);
    }
    catch (GooglePlayServicesNotAvailableException localGooglePlayServicesNotAvailableException)
    {
      // The error code is returned instead of thrown, and initialized stays false, so a later call
      // tries the load again.
      return localGooglePlayServicesNotAvailableException.errorCode;
    }
    try
    {
      CameraUpdateFactory.setDelegate(localIMapsInitializerDelegate.getCameraUpdateFactoryDelegate());
      BitmapDescriptorFactory.zza(localIMapsInitializerDelegate.getBitmapDescriptorFactoryDelegate());
    }
    catch (RemoteException localRemoteException)
    {
      throw new RuntimeRemoteException(localRemoteException);
    }
    // This flag is set only after both delegates are installed, so a RemoteException leaves it
    // false and allows a retry.
    initialized = true;
    return 0;
  }
}
