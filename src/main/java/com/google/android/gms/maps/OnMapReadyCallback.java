/*
 * One-method callback: implementations receive a GoogleMap when onMapReady is called.
 */
package com.google.android.gms.maps;

/**
 * Callback receiving a ready map; the map is built from a delegate that was checked for null.
 */
public abstract interface OnMapReadyCallback
{
  public abstract void onMapReady(GoogleMap paramGoogleMap);
}
