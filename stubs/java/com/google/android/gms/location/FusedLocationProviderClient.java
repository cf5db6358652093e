// Stand-in (stubs): com.google.android.gms.location.FusedLocationProviderClient of play-services-location, over
// Android's LocationManager. The tree's copy (src/main/java/.../location/FusedLocationProviderClient.java) stays out
// of the build: it is a GoogleApi client whose calls go to Play services over binder IPC.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The device's last known location, fused from the GPS and network providers (read, as Play services
 * clients do, through the application context).
 */
public class FusedLocationProviderClient {

    private final LocationManager locationManager;

    FusedLocationProviderClient(Activity activity) {
        locationManager = (LocationManager) activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The newer of the GPS and network providers' last fixes (null when neither has one); a missing location
     * permission fails the task.
     */
    @SuppressLint("MissingPermission")
    public Task<Location> getLastLocation() {
        try {
            Location best = null;
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return Tasks.forResult(best);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }
}
