/*
 * Holds a local code and an integer init type for a configuration request, and copies both into
 * and out of an Android Parcel after the base RequestParams fields.
 */
package com.dalnovel.point.data.other.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class InitConfigParams extends RequestParams {

    public static final Parcelable.Creator<InitConfigParams> CREATOR = new Parcelable.Creator<InitConfigParams>() {

        @Override
        public InitConfigParams[] newArray(int size) {
            return new InitConfigParams[size];
        }

        @Override
        public InitConfigParams createFromParcel(Parcel source) {
            return new InitConfigParams(source);
        }

    };

    private String localCode;

    /**
     * Stays 0 unless setInitType is called.
     */
    private int initType;

    public InitConfigParams() {
    }

    public int getInitType() {
        return initType;
    }

    public String getLocalCode() {
        return localCode;
    }

    public void setInitType(int initType) {
        this.initType = initType;
    }

    public void setLocalCode(String localCode) {
        this.localCode = localCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is string then int, and the Parcel constructor reads them back in
        // exactly this order; reordering either side shifts every later value.
        super.writeToParcel(dest, flags);
        dest.writeString(this.localCode);
        dest.writeInt(this.initType);
    }

    protected InitConfigParams(Parcel in) {
        super(in);
        this.localCode = in.readString();
        this.initType = in.readInt();
    }
}
