/*
 * Each onMapLoaded from the stub is forwarded synchronously to the callback stored at
 * construction. The wrapper keeps no other state, so one instance can be notified any number of
 * times.
 */
package com.google.android.gms.maps;

import com.dalnovel.point.OnMapLoadedCallbackStub;

/**
 * Adapts the map-loaded stub to a caller callback; the map argument is not kept.
 */
final class OnMapLoadedCallbackWrapper extends OnMapLoadedCallbackStub
{
  /**
   * Final and set once, so the target cannot change after construction.
   */
  private final GoogleMap.OnMapLoadedCallback Illllllllllllllllllllllllllll;

  OnMapLoadedCallbackWrapper(GoogleMap paramGoogleMap, GoogleMap.OnMapLoadedCallback paramOnMapLoadedCallback)
  {
    this.Illllllllllllllllllllllllllll = paramOnMapLoadedCallback;
  }

  @Override
  public final void onMapLoaded()
  {
    // Forwards with no null check, so the constructor must get a non-null callback; GoogleMap
    // guarantees this by passing null straight through instead.
    this.Illllllllllllllllllllllllllll.onMapLoaded();
  }
}
