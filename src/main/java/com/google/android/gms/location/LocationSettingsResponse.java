/*
 * Exposes the location settings states of the wrapped LocationSettingsResult through a typed
 * getter, reading them through the inherited getResult on every call.
 */
package com.google.android.gms.location;

/**
 * Response wrapper over a settings result, so callers reach the states without unwrapping the
 * result themselves.
 */
public class LocationSettingsResponse
  extends com.google.android.gms.common.api.Illllllllllllllllllllll<LocationSettingsResult>
{
  public LocationSettingsStates getLocationSettingsStates()
  {
    // Reads through the wrapped result, so it only works once a result has been set on this
    // response.
    return getResult().getLocationSettingsStates();
  }
}
