// Stand-in (stubs): com.google.android.gms.location.LocationServices of play-services-location, answered by the
// device's LocationManager. The tree's copy (src/main/java/.../location/LocationServices.java) stays out of the
// build: its closure (GoogleApi, GoogleApiManager, the location service binder) needs Play services' IPC.
package com.google.android.gms.location;

import android.app.Activity;

/**
 * Entry point of the fused location client and the location settings client.
 */
public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return new SettingsClient(activity);
    }
}
