// Stand-in (stubs): com.google.android.gms.location.LocationRequest of play-services-location (the tree has no copy).
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * What location quality a caller asks for; the settings check reads its priority. Parcelled in the
 * SafeParcel format.
 */
public final class LocationRequest implements Parcelable {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    public static final Parcelable.Creator<LocationRequest> CREATOR = new Parcelable.Creator<LocationRequest>() {
        @Override
        public LocationRequest createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            LocationRequest request = new LocationRequest();
            while (parcel.dataPosition() < end) {
                int field = SafeParcelReader.readHeader(parcel);
                if (SafeParcelReader.getFieldId(field) == 1) {
                    request.priority = SafeParcelReader.readInt(parcel, field);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, field);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return request;
        }

        @Override
        public LocationRequest[] newArray(int size) {
            return new LocationRequest[size];
        }
    };

    /**
     * Priority is the only field carried; the intervals, expiry and other settings of
     * play-services-location's class are neither held nor written.
     */
    private int priority = 102;

    /** A request with the default priority, balanced power accuracy (102). */
    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        // Any int is kept, whereas play-services-location rejects an unknown priority.
        this.priority = priority;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, priority);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
