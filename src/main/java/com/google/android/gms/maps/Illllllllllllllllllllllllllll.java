package com.google.android.gms.maps;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Opaque holder for a camera update; only this package can construct one.
 */
public final class Illllllllllllllllllllllllllll
{
  private final IObjectWrapper Illllllllllllllllllllllllllll;

  Illllllllllllllllllllllllllll(IObjectWrapper paramIObjectWrapper)
  {
    // Rejects null, so the getter never returns null.
    this.Illllllllllllllllllllllllllll = Preconditions.checkNotNull(paramIObjectWrapper);
  }

  public final IObjectWrapper Illllllllllllllllllllllllllll()
  {
    return this.Illllllllllllllllllllllllllll;
  }
}
