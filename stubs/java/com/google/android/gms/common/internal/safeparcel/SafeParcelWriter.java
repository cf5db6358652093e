// Stand-in (stubs): com.google.android.gms.common.internal.safeparcel.SafeParcelWriter of play-services-basement (no Play services AAR is built).
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes Play services' SafeParcel format, which SafeParcelReader reads: an object header (id
 * 20293) and, per field, a header of id and size followed by the value.
 */
public final class SafeParcelWriter {

    private SafeParcelWriter() {
    }

    /** Starts a field (or the object, id 20293) of a size not known yet; answers where its size goes. */
    private static int begin(Parcel parcel, int id) {
        parcel.writeInt(0xffff0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void finish(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static int beginObjectHeader(Parcel parcel) {
        return begin(parcel, 20293);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        finish(parcel, start);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt((4 << 16) | id);
        parcel.writeInt(value);
    }

    /** A null value is written as an empty field, which the reader gives back as null. */
    public static void writeString(Parcel parcel, int id, String value) {
        // Play services' writeString takes an extra flag and, when that flag is false, leaves out
        // a null field altogether.
        int start = begin(parcel, id);
        if (value != null) {
            parcel.writeString(value);
        }
        finish(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        int start = begin(parcel, id);
        if (value != null) {
            value.writeToParcel(parcel, flags);
        }
        finish(parcel, start);
    }

    /** A list, as SafeParcelReader.createTypedList reads it (an empty field for null). */
    public static <T extends Parcelable> void writeTypedList(Parcel parcel, int id, List<T> value, int flags) {
        int start = begin(parcel, id);
        if (value != null) {
            parcel.writeTypedList(value, flags);
        }
        finish(parcel, start);
    }
}
