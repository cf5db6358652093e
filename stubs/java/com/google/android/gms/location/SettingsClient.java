// Stand-in (stubs): SettingsClient of play-services-location, which the tree's LocationServices hands out
// (the tree has no copy; the real one is a GoogleApi, whose closure stays out of the build). Its check runs
// through the location client, the tree's service proxy and the tree's ISettingsCallbacks stub.
package com.google.android.gms.location;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.internal.location.Illlllllllllll;
import com.google.android.gms.internal.location.Illlllllllllllllllllll;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Checks whether the device's location settings can serve location requests.
 */
public class SettingsClient {
    private final Illlllllllllll client;

    SettingsClient(Activity activity) {
        client = new Illlllllllllll(activity);
    }

    /**
     * Succeeds with the settings response when the location service says the settings serve the
     * requests; otherwise fails with the service's status as an ApiException (resolvable when the
     * status carries a resolution).
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        TaskCompletionSource<LocationSettingsResponse> source = new TaskCompletionSource<>();
        try {
            client.checkLocationSettings(request, new Illlllllllllllllllllll() {
                @Override
                public void Lllllllll(LocationSettingsResult result) {
                    if (result.getStatus().getStatusCode() <= 0) {
                        LocationSettingsResponse response = new LocationSettingsResponse();
                        response.setResult(result);
                        source.setResult(response);
                    } else {
                        source.setException(com.google.android.gms.common.internal.Illlllllllllllllllllllllllll
                                .Illllllllllllllllllllllllllll(result.getStatus()));
                    }
                }
            });
        } catch (RemoteException e) {
            source.setException(e);
        }
        return source.getTask();
    }
}
