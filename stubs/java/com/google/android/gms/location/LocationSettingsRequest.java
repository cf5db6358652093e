// Stand-in (stubs): com.google.android.gms.location.LocationSettingsRequest of play-services-location (the tree has
// no copy; the tree's service proxy parcels it to the location service).
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.List;

/**
 * The location requests whose settings a settings check checks; parcelled in the SafeParcel format.
 */
public final class LocationSettingsRequest implements Parcelable {

    public static final Parcelable.Creator<LocationSettingsRequest> CREATOR = new Parcelable.Creator<LocationSettingsRequest>() {
        @Override
        public LocationSettingsRequest createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            List<LocationRequest> requests = new ArrayList<>();
            while (parcel.dataPosition() < end) {
                int field = SafeParcelReader.readHeader(parcel);
                if (SafeParcelReader.getFieldId(field) == 1) {
                    requests = SafeParcelReader.createTypedList(parcel, field, LocationRequest.CREATOR);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, field);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new LocationSettingsRequest(requests);
        }

        @Override
        public LocationSettingsRequest[] newArray(int size) {
            return new LocationSettingsRequest[size];
        }
    };

    private final List<LocationRequest> requests;

    private LocationSettingsRequest(List<LocationRequest> requests) {
        this.requests = requests;
    }

    public List<LocationRequest> getLocationRequests() {
        return requests;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Only the request list is written; the always-show and need-Bluetooth-LE flags of
        // play-services-location's class are absent here and skipped when read.
        SafeParcelWriter.writeTypedList(parcel, 1, requests, flags);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /** Collects the requests to check. */
    public static final class Builder {

        private final List<LocationRequest> requests = new ArrayList<>();

        public Builder addLocationRequest(LocationRequest request) {
            requests.add(request);
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(new ArrayList<>(requests));
        }
    }
}
