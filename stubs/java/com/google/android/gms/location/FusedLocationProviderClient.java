// Stand-in (stubs): com.google.android.gms.location.FusedLocationProviderClient of play-services-location. The
// tree's copy (src/main/java/.../location/FusedLocationProviderClient.java) stays out of the build: it extends the
// tree's GoogleApi, whose closure (GoogleApiManager, BaseGmsClient, ...) is not in the build. This one asks the
// location client, which goes through the tree's service proxy.
package com.google.android.gms.location;

import android.app.Activity;
import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.internal.location.Illlllllllllll;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The device's last known location.
 */
public class FusedLocationProviderClient {
    private final Illlllllllllll client;

    FusedLocationProviderClient(Activity activity) {
        client = new Illlllllllllll(activity);
    }

    /** The last location (null when none); a missing location permission fails the task. */
    public Task<Location> getLastLocation() {
        try {
            // The service call runs on the caller's thread and the task is already complete when
            // returned, unlike play-services-location's asynchronous task.
            return Tasks.forResult(client.getLastLocation());
        } catch (RemoteException | SecurityException e) {
            return Tasks.forException(e);
        }
    }
}
