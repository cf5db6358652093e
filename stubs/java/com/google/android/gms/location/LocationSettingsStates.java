// Stand-in (stubs): com.google.android.gms.location.LocationSettingsStates of play-services-location (no Play services AAR is built).
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Which location sources the device has and may use (GPS, network location, Bluetooth LE), as a
 * settings check reports them; parcelled in the SafeParcel format.
 */
public final class LocationSettingsStates implements Parcelable {

    public static final Parcelable.Creator<LocationSettingsStates> CREATOR = new Parcelable.Creator<LocationSettingsStates>() {
        @Override
        public LocationSettingsStates createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            boolean[] flags = new boolean[6];
            while (parcel.dataPosition() < end) {
                int field = SafeParcelReader.readHeader(parcel);
                int id = SafeParcelReader.getFieldId(field);
                if (id >= 1 && id <= 6) {
                    flags[id - 1] = SafeParcelReader.readInt(parcel, field) != 0;
                } else {
                    SafeParcelReader.skipUnknownField(parcel, field);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new LocationSettingsStates(flags[0], flags[1], flags[2], flags[3], flags[4], flags[5]);
        }

        @Override
        public LocationSettingsStates[] newArray(int size) {
            return new LocationSettingsStates[size];
        }
    };

    private final boolean[] flags;

    public LocationSettingsStates(boolean gpsUsable, boolean networkLocationUsable, boolean bleUsable,
            boolean gpsPresent, boolean networkLocationPresent, boolean blePresent) {
        flags = new boolean[]{gpsUsable, networkLocationUsable, bleUsable, gpsPresent, networkLocationPresent, blePresent};
    }

    /**
     * Only the GPS-usable getter is offered, while play-services-location's class also answers the
     * network, Bluetooth LE and presence queries.
     */
    public boolean isGpsUsable() {
        return flags[0];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int parcelFlags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        for (int i = 0; i < flags.length; i++) {
            SafeParcelWriter.writeInt(parcel, i + 1, flags[i] ? 1 : 0);
        }
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
