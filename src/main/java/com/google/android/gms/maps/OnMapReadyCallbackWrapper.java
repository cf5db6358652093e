/*
 * Receives the stub's onMapReady with a raw IGoogleMapDelegate, wraps it in a GoogleMap and hands
 * that to the OnMapReadyCallback stored at construction.
 */
package com.google.android.gms.maps;

import android.os.RemoteException;

import com.dalnovel.point.IGoogleMapDelegate;
import com.dalnovel.point.MapReadyCallbackStub;

/**
 * Adapts the map-ready stub to a caller callback; the owner argument is not kept.
 */
final class OnMapReadyCallbackWrapper extends MapReadyCallbackStub
{
  /**
   * A null callback is not rejected here; it fails with a NullPointerException on the first
   * onMapReady.
   */
  private final OnMapReadyCallback Illllllllllllllllllllllllllll;

  OnMapReadyCallbackWrapper(SupportMapFragment.MapReadyOwner paramMapReadyOwner, OnMapReadyCallback paramMapReadyCallback)
  {
    this.Illllllllllllllllllllllllllll = paramMapReadyCallback;
  }

  @Override
  public final void onMapReady(IGoogleMapDelegate paramIGoogleMapDelegate)
    throws RemoteException
  {
    // Each notification wraps the delegate in a new GoogleMap, which throws if the delegate is
    // null.
    this.Illllllllllllllllllllllllllll.onMapReady(new GoogleMap(paramIGoogleMapDelegate));
  }
}
