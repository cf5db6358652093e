/*
 * Handles location updates through a synchronized onLocationChanged override that wraps each
 * Location, together with this listener, in a new Illllllllllllll.
 */
package com.google.android.gms.internal.location;

import android.location.Location;

final class Illlllllllllllll extends com.google.android.gms.location.Illl {
  @Override
  public final synchronized void onLocationChanged(Location location) {
    new Illllllllllllll(this, location);
    throw null;
  }
}
