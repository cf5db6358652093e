/*
 * Rebuilds a Status from a parcel written in SafeParcel form. It reads the object header to find
 * the end position, then walks the fields by id until that position. Any field that is absent
 * keeps its default: 0 for the codes and null for the objects.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class Illllllllllllllll implements Parcelable.Creator {

    /**
     * Array of the given length, all entries null.
     */
    @Override
    public final Object[] newArray(int size) {
        return new Status[size];
    }

    // 解析 Parcel 类，创建出 Status 对象。
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the position where this object's data ends, and the loop stops there.
        int formatSize = SafeParcelReader.validateObjectHeader(parcel);

        int version = 0;
        int statusCode = 0;
        String message = null;
        PendingIntent pendingIntent = null;
        ConnectionResult connectionResult = null;

        while (parcel.dataPosition() < formatSize) {
            int field = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(field)) {
                case 1: {
                    statusCode = SafeParcelReader.readInt(parcel, field);
                    break;
                }
                case 2: {
                    message = SafeParcelReader.createString(parcel, field);
                    break;
                }
                case 3: {
                    pendingIntent = SafeParcelReader.createParcelable(parcel, field, PendingIntent.CREATOR);
                    break;
                }
                case 4: {
                    connectionResult = SafeParcelReader.createParcelable(parcel, field, ConnectionResult.CREATOR);
                    break;
                }
                // Id 1000 carries the version, separately from the status code in id 1.
                case 1000: {
                    version = SafeParcelReader.readInt(parcel, field);
                    break;
                }
                // Unknown ids are skipped by their length, so extra fields do not break parsing.
                default: {
                    SafeParcelReader.skipUnknownField(parcel, field);
                    break;
                }
            }
        }

        // Checks that reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, formatSize);
        return new Status(version, statusCode, message, pendingIntent, connectionResult);
    }
}
