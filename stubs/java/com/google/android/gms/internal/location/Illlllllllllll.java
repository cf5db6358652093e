// Stand-in (stubs): the location client of play-services-location (obfuscated in the tree's gms copy; a GmsClient
// there, whose base closure stays out of the build). Its service connection is to the device-side stand-in
// PlayLocationService, through the tree's location manager (internal/location/Illllllllllllllllllll) and service
// proxy (internal/location/Illlllllllllllllllllllll).
package com.google.android.gms.internal.location;

import android.content.Context;
import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.LocationSettingsRequest;

/**
 * The app's connection to the location service: last location and settings checks.
 */
public final class Illlllllllllll implements Api.Client {
    private final Illllllllllllllllllllllll service;
    private final Illllllllllllllllllll locations;

    public Illlllllllllll(Context context) {
        Context app = context.getApplicationContext();
        // Built at once in the constructor with no connect step, while Play services' client binds
        // its service only after connect().
        service = new Illlllllllllllllllllllll(new PlayLocationService(app));
        locations = new Illllllllllllllllllll(app, new Illllllll<Illllllllllllllllllllllll>() {
            @Override
            public void Illllllllllllllllllllllllllll() {
                if (!service.asBinder().isBinderAlive()) {
                    throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
                }
            }

            @Override
            public Illllllllllllllllllllllll getService() {
                return service;
            }
        });
    }

    /** The device's last known location for this app (null if none), through the tree's location manager. */
    public Location getLastLocation() throws RemoteException {
        return locations.Illllllllllllllllllllllllllll();
    }

    /** Sends the check; the service answers through the callbacks. */
    public void checkLocationSettings(LocationSettingsRequest request, Illllllllllllllllllllll callbacks) throws RemoteException {
        service.Kkkkkkkkkkkkkkkkkkkkkkkkk(request, callbacks, null);
    }
}
