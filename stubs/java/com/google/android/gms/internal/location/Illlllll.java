// Stand-in (stubs): the SettingsApi implementation of play-services-location that the tree's LocationServices
// publishes (deprecated: calls go through a GoogleApiClient, the tree's common.api.Illlllllllllllllllllllllll).
package com.google.android.gms.internal.location;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.SettingsApi;

/**
 * Queues a location settings check on the client's connected location client.
 */
public final class Illlllll implements SettingsApi {

    @Override
    public PendingResult<LocationSettingsResult> checkLocationSettings(com.google.android.gms.common.api.Illlllllllllllllllllllllll client,
            LocationSettingsRequest request) {
        return client.Illllllllllllllllllllllllllll(new LocationServices.Illllllllllllllllllllllllllll<LocationSettingsResult>(client) {
            @Override
            protected void doExecute(Illlllllllllll location) throws android.os.RemoteException {
                location.checkLocationSettings(request, new Illlllllllllllllllllll() {
                    @Override
                    public void Lllllllll(LocationSettingsResult result) {
                        setResult(result);
                    }
                });
            }
        });
    }
}
