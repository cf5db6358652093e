// Stand-in (stubs) at the IPC boundary: Google Play services' location service (the app side binds to it in the
// Play services app over binder IPC). It answers the tree's IGoogleLocationManagerService proxy
// (internal/location/Illlllllllllllllllllllll) from Android's LocationManager.
package com.google.android.gms.internal.location;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.Settings;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;

import java.util.List;

/**
 * The location service: the last location (call 21) and location settings checks (call 63,
 * answered through the caller's ISettingsCallbacks).
 */
final class PlayLocationService extends Binder {
    private static final String DESCRIPTOR = "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    private static final int RESOLUTION_REQUIRED = 6;

    private final Context context;
    private final LocationManager locationManager;

    PlayLocationService(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only the last-location (21) and settings-check (63) codes are answered, and every other
        // code falls to Binder's default handling, so requests for location updates get no service
        // here, unlike Play services' location service, which serves them.
        if (code != 21 && code != 63) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        if (code == 21) {
            data.readString();
            Location location;
            try {
                location = lastLocation();
            } catch (SecurityException e) {
                reply.writeException(e);
                return true;
            }
            reply.writeNoException();
            Illlll.Illllllllllllllllllllllllll(reply, location);
        } else {
            LocationSettingsRequest request = Illlll.Illllllllllllllllllllllllllll(data, LocationSettingsRequest.CREATOR);
            IBinder callbacks = data.readStrongBinder();
            Parcel answer = Parcel.obtain();
            try {
                answer.writeInterfaceToken("com.google.android.gms.location.internal.ISettingsCallbacks");
                Illlll.Illllllllllllllllllllllllll(answer, checkSettings(request));
                callbacks.transact(1, answer, null, IBinder.FLAG_ONEWAY);
            } finally {
                answer.recycle();
            }
            reply.writeNoException();
        }
        return true;
    }

    /** The newer of the GPS and network providers' last fixes (null when neither has one). */
    @SuppressLint("MissingPermission")
    private Location lastLocation() {
        // The answer is just the newer of the GPS and network last fixes by their time, not a
        // fused location as Play services' fused provider gives.
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    /**
     * Success with the device's location states when every request can be served (high accuracy
     * needs GPS on, other priorities GPS or network location); otherwise RESOLUTION_REQUIRED with
     * the system location settings as the resolution.
     */
    private LocationSettingsResult checkSettings(LocationSettingsRequest request) {
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        List<String> providers = locationManager.getAllProviders();
        // Bluetooth LE usable and present are always reported false here, whereas Play services
        // reports the device's actual Bluetooth LE state.
        LocationSettingsStates states = new LocationSettingsStates(gps, network, false,
                providers.contains(LocationManager.GPS_PROVIDER), providers.contains(LocationManager.NETWORK_PROVIDER), false);
        for (LocationRequest locationRequest : request.getLocationRequests()) {
            if (!gps && (locationRequest.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY || !network)) {
                PendingIntent settings = PendingIntent.getActivity(context, 0,
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
                return new LocationSettingsResult(status(RESOLUTION_REQUIRED, settings), states);
            }
        }
        return new LocationSettingsResult(status(0, null), states);
    }

    /** A status as Play services makes it: SafeParcelled, read back through Status.CREATOR. */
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
