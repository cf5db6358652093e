// Stand-in (stubs): com.google.android.gms.common.api.Status of play-services-basement (no Play services AAR is built).
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The result status of a Play services call: a status code (0 success), a message, the intent that
 * resolves it and the connection result behind it; parcels are read by the tree's creator.
 */
public final class Status implements Result, Parcelable {

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Status> CREATOR = new Illllllllllllllll();

    private final int version;
    private final int statusCode;
    private final String message;
    private final PendingIntent resolution;
    private final ConnectionResult connectionResult;

    Status(int version, int statusCode, String message, PendingIntent resolution, ConnectionResult connectionResult) {
        this.version = version;
        this.statusCode = statusCode;
        this.message = message;
        this.resolution = resolution;
        this.connectionResult = connectionResult;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return message;
    }

    /**
     * This stub lacks isSuccess(), getResolution() and startResolutionForResult(), which Play
     * services' Status provides.
     */
    public boolean hasResolution() {
        return resolution != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, statusCode);
        SafeParcelWriter.writeString(parcel, 2, message);
        SafeParcelWriter.writeParcelable(parcel, 3, resolution, flags);
        SafeParcelWriter.writeParcelable(parcel, 4, connectionResult, flags);
        SafeParcelWriter.writeInt(parcel, 1000, version);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * No equals or hashCode is defined here, unlike Play services' Status, so two statuses with
     * the same fields compare by identity.
     */
    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", message=" + message + ", resolution=" + resolution + "}";
    }
}
