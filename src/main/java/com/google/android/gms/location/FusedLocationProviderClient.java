/*
 * Creates a location client bound to an activity and to LocationServices.API, and returns the
 * device's last known location as an asynchronous Task.
 */
package com.google.android.gms.location;

import android.app.Activity;
import android.location.Location;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;

public class FusedLocationProviderClient
  extends GoogleApi
{
  public FusedLocationProviderClient(Activity paramActivity)
  {
    super(paramActivity, LocationServices.API, null, new com.google.android.gms.common.api.internal.Illllllllllllllllllllllllllll());
  }

  public Task<Location> getLastLocation()
  {
    return Illlllllllllllllllllllll(new Illlllllllll(this));
  }
}
