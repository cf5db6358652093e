/*
 * Request parameters carrying one idfaCode string on top of the RequestParams fields, written to
 * and rebuilt from an Android Parcel.
 */
package com.dalnovel.point.data.home.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class UpIdfaParams extends RequestParams {
    /**
     * IDFA
     */
    private String idfaCode;

    /**
     * This is the only public constructor, so each instance built in code starts with an idfaCode,
     * which may still be null.
     */
    public UpIdfaParams(String idfaCode) {
        this.idfaCode = idfaCode;
    }

    public String getIdfaCode() {
        return idfaCode;
    }

    public void setIdfaCode(String idfaCode) {
        this.idfaCode = idfaCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super.writeToParcel runs first so the base fields come before idfaCode, matching the
        // protected constructor that calls super(in) before readString.
        super.writeToParcel(dest, flags);
        dest.writeString(this.idfaCode);
    }

    protected UpIdfaParams(Parcel in) {
        super(in);
        this.idfaCode = in.readString();
    }

    public static final Parcelable.Creator<UpIdfaParams> CREATOR = new Parcelable.Creator<UpIdfaParams>() {
        @Override
        public UpIdfaParams createFromParcel(Parcel source) {
            return new UpIdfaParams(source);
        }

        @Override
        public UpIdfaParams[] newArray(int size) {
            return new UpIdfaParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
