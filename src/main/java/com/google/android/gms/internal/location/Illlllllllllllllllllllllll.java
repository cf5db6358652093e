/*
 * Proxy bound to the fused-location callback descriptor; it wraps the remote binder and adds no
 * calls of its own.
 */
package com.google.android.gms.internal.location;

import android.os.IBinder;

public final class Illlllllllllllllllllllllll extends Illllllllllllllllllllllllllll implements Illllllllllllllllllllllllll {

  Illlllllllllllllllllllllll(IBinder remote) {
    super(remote, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
  }
}
