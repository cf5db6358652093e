// Stand-in (stubs): DeviceOrientationRequestUpdateData of play-services-location, the request the tree's location
// listener manager sends to remove an orientation listener.
package com.google.android.gms.internal.location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device orientation updates change for the location service: the operation (2, remove), the
 * request and the listener and fused-result callback binders.
 */
public final class zzo implements Parcelable {
    private final int operation;
    private final Parcelable request;
    private final IBinder listener;
    private final IBinder fusedCallback;

    public zzo(int operation, Parcelable request, IBinder listener, IBinder fusedCallback) {
        this.operation = operation;
        this.request = request;
        this.listener = listener;
        this.fusedCallback = fusedCallback;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Written as bare values in order, not SafeParcelled as in play-services-location.
        parcel.writeInt(operation);
        parcel.writeParcelable(request, flags);
        parcel.writeStrongBinder(listener);
        parcel.writeStrongBinder(fusedCallback);
    }
}
