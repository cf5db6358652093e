// Stand-in (stubs): the parcel helper of play-services-location's internal package (the tree's location service
// proxy and settings callbacks stub write and read their arguments with it).
package com.google.android.gms.internal.location;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes and reads binder call arguments: a parcelable behind a presence flag, a binder, a boolean.
 */
public final class Illlll {

    private Illlll() {
    }

    /** A parcelable, or null, as written by Illllllllllllllllllllllllll. */
    public static <T extends Parcelable> T Illllllllllllllllllllllllllll(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void Illllllllllllllllllllllllll(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void Illlllllllllllllllllllllllll(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void Illlllllllllllllllllllllll(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }
}
