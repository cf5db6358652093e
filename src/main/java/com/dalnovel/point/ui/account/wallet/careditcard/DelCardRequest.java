/*
 * Request parameters that add one record ID, recId, to RequestParams and stay Parcelable.
 * writeToParcel and the Parcel constructor both handle the inherited fields first and recId last,
 * and CREATOR rebuilds instances through that constructor.
 */
package com.dalnovel.point.ui.account.wallet.careditcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class DelCardRequest extends RequestParams
{
    private String recId;

    public String getRecId() {
        return recId;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields must be written before recId because the Parcel constructor reads them in
        // that order; changing one side alone would shift every value read back.
        super.writeToParcel(dest, flags);
        dest.writeString(this.recId);
    }

    public DelCardRequest()
    {
    }

    public DelCardRequest(String recId)
    {
        this.recId = recId;
    }

    public DelCardRequest(Parcel in) {
        super(in);
        this.recId = in.readString();
    }

    public static final Parcelable.Creator<DelCardRequest> CREATOR = new Parcelable.Creator<DelCardRequest>()
    {
        @Override
        public DelCardRequest createFromParcel(Parcel source) {
            return new DelCardRequest(source);
        }

        @Override
        public DelCardRequest[] newArray(int size) {
            return new DelCardRequest[size];
        }
    };
}
