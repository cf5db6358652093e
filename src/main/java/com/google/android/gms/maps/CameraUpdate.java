/*
 * Holds one non-null IObjectWrapper, set by the package-private constructor and returned unchanged
 * by getRemoteObject. Outside code can pass the update around, but only this package creates it.
 */
package com.google.android.gms.maps;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Opaque holder for a camera update; only this package can construct one.
 */
public final class CameraUpdate
{
  private final IObjectWrapper remoteObject;

  CameraUpdate(IObjectWrapper paramIObjectWrapper)
  {
    // Rejects null, so the getter never returns null.
    this.remoteObject = Preconditions.checkNotNull(paramIObjectWrapper);
  }

  public final IObjectWrapper getRemoteObject()
  {
    return this.remoteObject;
  }
}
