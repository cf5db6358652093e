// Stand-in (stubs): com.google.android.gms.location.SettingsClient of play-services-location (named
// location.Illllllllllllllllllllll by the tree's LocationServices, which has no copy of it), over Android's
// LocationManager. The tree's settings path (SettingsApi, the location service proxy and ISettingsCallbacks stub)
// stays out of the build: it needs Play services' IPC.
package com.google.android.gms.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Parcel;
import android.provider.Settings;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

/**
 * Checks whether the device's location settings can serve location requests.
 */
public class SettingsClient {

    private static final int RESOLUTION_REQUIRED = 6;

    private final Activity activity;

    SettingsClient(Activity activity) {
        this.activity = activity;
    }

    /**
     * Succeeds with the device's location states when every request can be served (high accuracy needs GPS on,
     * other priorities GPS or network location); otherwise fails, as Play services does, with a
     * ResolvableApiException whose resolution opens the system location settings.
     */
    public Task<Illllllllllllllllllllllll> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        for (LocationRequest locationRequest : request.requests) {
            if (!gps && (locationRequest.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY || !network)) {
                PendingIntent settings = PendingIntent.getActivity(activity, 0,
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
                return Tasks.forException(com.google.android.gms.common.internal.Illlllllllllllllllllllllllll
                        .Illllllllllllllllllllllllllll(status(RESOLUTION_REQUIRED, settings)));
            }
        }
        List<String> providers = manager.getAllProviders();
        Illllllllllllllllllllllll response = new Illllllllllllllllllllllll();
        response.setResult(new LocationSettingsResult(status(0, null), new LocationSettingsStates(gps, network, false,
                providers.contains(LocationManager.GPS_PROVIDER), providers.contains(LocationManager.NETWORK_PROVIDER), false)));
        return Tasks.forResult(response);
    }

    /** A status in the form Play services sends it: SafeParcelled, read back through Status.CREATOR. */
    private static Status status(int code, PendingIntent resolution) {
        Parcel parcel = Parcel.obtain();
        try {
            int start = SafeParcelWriter.beginObjectHeader(parcel);
            SafeParcelWriter.writeInt(parcel, 1, code);
            SafeParcelWriter.writeParcelable(parcel, 3, resolution, 0);
            SafeParcelWriter.finishObjectHeader(parcel, start);
            parcel.setDataPosition(0);
            return Status.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
