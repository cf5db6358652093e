// Stand-in (stubs): LocationRequestUpdateData of play-services-location, the request the tree's location listener
// manager sends to remove a listener's or callback's location updates.
package com.google.android.gms.internal.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A location updates change for the location service: the operation (2, remove) and the listener,
 * callback and fused-result callback binders it concerns.
 */
public final class zzbf implements Parcelable {
    private final int operation;
    private final IBinder listener;
    private final IBinder callback;
    private final IBinder fusedCallback;

    private zzbf(int operation, IBinder listener, IBinder callback, IBinder fusedCallback) {
        this.operation = operation;
        this.listener = listener;
        this.callback = callback;
        this.fusedCallback = fusedCallback;
    }

    /** Removes a location listener's updates. */
    public static zzbf Illllllllllllllllllllllllll(IInterface listener, Illllllllllllllllllllllllll fusedCallback) {
        return new zzbf(2, listener.asBinder(), null, fusedCallback == null ? null : fusedCallback.asBinder());
    }

    /** Removes a location callback's updates. */
    public static zzbf Illllllllllllllllllllllllllll(IInterface callback, Illllllllllllllllllllllllll fusedCallback) {
        return new zzbf(2, null, callback.asBinder(), fusedCallback == null ? null : fusedCallback.asBinder());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fields go out as bare values in order, not in the SafeParcel format
        // play-services-location uses for this class.
        parcel.writeInt(operation);
        parcel.writeStrongBinder(listener);
        parcel.writeStrongBinder(callback);
        parcel.writeStrongBinder(fusedCallback);
    }
}
