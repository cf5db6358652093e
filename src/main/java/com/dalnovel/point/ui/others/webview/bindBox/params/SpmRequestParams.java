/*
 * Request parameters carrying an spm string and an integer root flag. They are written to a Parcel
 * after the fields that RequestParams writes.
 */
package com.dalnovel.point.ui.others.webview.bindBox.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

@SuppressWarnings("ALL")
public class SpmRequestParams extends RequestParams {

    public static final Parcelable.Creator<SpmRequestParams> CREATOR = new Parcelable.Creator<SpmRequestParams>() {
        @Override
        public SpmRequestParams createFromParcel(Parcel source) {
            return new SpmRequestParams(source);
        }

        @Override
        public SpmRequestParams[] newArray(int size) {
            return new SpmRequestParams[size];
        }
    };

    private String spm;
    private int isRoot;

    /**
     * The boolean is stored as an int: true gives 1, and false leaves the default 0. For example,
     * new SpmRequestParams("a", false) has isRoot 0.
     */
    public SpmRequestParams(String spm, boolean isRoot) {
        this.spm = spm;
        if (isRoot){
            this.isRoot = 1;
        }
    }

    public int getIsRoot() {
        return isRoot;
    }

    public String getSpm() {
        return spm;
    }

    public void readFromParcel(Parcel source) {
        spm = source.readString();
        isRoot = source.readInt();
    }

    public void setIsRoot(int isRoot) {
        this.isRoot = isRoot;
    }

    public void setSpm(String spm) {
        this.spm = spm;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields are written first, and the Parcel constructor reads them first with
        // super(in). After them come spm and then isRoot, so the order of these writes must match
        // the reads.
        super.writeToParcel(dest, flags);
        dest.writeString(this.spm);
        dest.writeInt(this.isRoot);
    }

    public SpmRequestParams() {
    }

    /**
     * Used by CREATOR to rebuild an instance from a Parcel.
     */
    protected SpmRequestParams(Parcel in) {
        super(in);
        this.spm = in.readString();
        this.isRoot = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
