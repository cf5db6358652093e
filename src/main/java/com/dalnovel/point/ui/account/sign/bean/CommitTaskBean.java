/*
 * Request parameters carrying one mission id. They are built with the int constructor and extend
 * RequestParams, and they are Parcelable so they can be passed between Android components.
 */
package com.dalnovel.point.ui.account.sign.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class CommitTaskBean extends RequestParams {

    private int missionId;

    public CommitTaskBean(int missionId) {
        this.missionId = missionId;
    }

    public int getMissionId() {
        return missionId;
    }

    public void setMissionId(int missionId) {
        this.missionId = missionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        missionId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class's fields are written first and missionId last. The Parcel constructor
        // reads them back in the same order, super(in) and then readInt, so the two orders must
        // stay matched.
        super.writeToParcel(dest, flags);
        dest.writeInt(missionId);
    }

    /**
     * Leaves missionId at 0 until setMissionId is called.
     */
    public CommitTaskBean() {
    }

    public static final Parcelable.Creator<CommitTaskBean> CREATOR = new Parcelable.Creator<CommitTaskBean>() {
        @Override
        public CommitTaskBean createFromParcel(Parcel in) {
            return new CommitTaskBean(in);
        }

        @Override
        public CommitTaskBean[] newArray(int size) {
            return new CommitTaskBean[size];
        }
    };

    protected CommitTaskBean(Parcel in) {
        super(in);
        missionId = in.readInt();
    }
}
