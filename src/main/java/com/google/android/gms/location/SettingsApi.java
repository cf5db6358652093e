/*
 * Deprecated interface for checking location settings: given a client and a request, it returns a
 * pending result holding the settings outcome.
 */
package com.google.android.gms.location;

@Deprecated
public abstract interface SettingsApi
{
  public abstract com.google.android.gms.common.api.PendingResult<LocationSettingsResult> checkLocationSettings(com.google.android.gms.common.api.Illlllllllllllllllllllllll paramGoogleApiClient, LocationSettingsRequest paramLocationSettingsRequest);
}
