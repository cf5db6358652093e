/*
 * Extends RequestParams with a missionType string and makes it Parcelable. writeToParcel writes
 * the parent's fields first and missionType last. The Parcel constructor reads them back in the
 * same order through super(in), and CREATOR rebuilds instances through that constructor.
 */
package com.dalnovel.point.ui.others.webview.stroll.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class CommitCollectCardTaskBean extends RequestParams {

    private String missionType;
    public CommitCollectCardTaskBean(String missionType) {
        super();
        this.missionType = missionType;
    }

    public String getMissionType() {
        return missionType;
    }

    public void setMissionType(String missionType) {
        this.missionType = missionType;
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring that the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(this.missionType);
    }

    public void readFromParcel(Parcel source) {
        this.missionType = source.readString();
    }

    /**
     * Must call super(in) before reading missionType, because the parent's values come before it
     * in the parcel.
     */
    protected CommitCollectCardTaskBean(Parcel in) {
        super(in);
        this.missionType = in.readString();
    }

    public static final Parcelable.Creator<CommitCollectCardTaskBean> CREATOR = new Parcelable.Creator<CommitCollectCardTaskBean>() {
        @Override
        public CommitCollectCardTaskBean createFromParcel(Parcel source) {
            return new CommitCollectCardTaskBean(source);
        }

        @Override
        public CommitCollectCardTaskBean[] newArray(int size) {
            return new CommitCollectCardTaskBean[size];
        }
    };
}
