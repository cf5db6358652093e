// Stand-in (stubs): com.google.android.gms.location.LocationSettingsResult of play-services-location (no Play services AAR is built).
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The answer to a location settings check: its status and the device's location states;
 * parcelled in the SafeParcel format.
 */
public final class LocationSettingsResult implements Result, Parcelable {

    public static final Parcelable.Creator<LocationSettingsResult> CREATOR = new Parcelable.Creator<LocationSettingsResult>() {
        @Override
        public LocationSettingsResult createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            Status status = null;
            LocationSettingsStates states = null;
            while (parcel.dataPosition() < end) {
                int field = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(field)) {
                    case 1:
                        status = SafeParcelReader.createParcelable(parcel, field, Status.CREATOR);
                        break;
                    case 2:
                        states = SafeParcelReader.createParcelable(parcel, field, LocationSettingsStates.CREATOR);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, field);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new LocationSettingsResult(status, states);
        }

        @Override
        public LocationSettingsResult[] newArray(int size) {
            return new LocationSettingsResult[size];
        }
    };

    private final Status status;
    private final LocationSettingsStates states;

    public LocationSettingsResult(Status status, LocationSettingsStates states) {
        this.status = status;
        this.states = states;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public LocationSettingsStates getLocationSettingsStates() {
        return states;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, status, flags);
        SafeParcelWriter.writeParcelable(parcel, 2, states, flags);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
