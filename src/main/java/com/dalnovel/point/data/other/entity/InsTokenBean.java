/*
 * Holds an access token and a numeric user id, and moves them across Android component or process
 * boundaries by writing both to a Parcel and rebuilding them from one through CREATOR.
 */
package com.dalnovel.point.data.other.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class InsTokenBean extends BaseParcelableBean {
    private String access_token;
    private long user_id;//INS用户id
    public InsTokenBean() {
    }


    public String getAccess_token() {
        return access_token;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The token is written before the id, and the Parcel constructor reads them back in this
        // same order, so the two methods must change together.
        dest.writeString(this.access_token);
        dest.writeLong(this.user_id);
    }

    protected InsTokenBean(Parcel in) {
        this.access_token = in.readString();
        this.user_id = in.readLong();
    }

    /**
     * Parcel readers use this Creator to rebuild instances through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<InsTokenBean> CREATOR = new Parcelable.Creator<InsTokenBean>() {
        @Override
        public InsTokenBean createFromParcel(Parcel source) {
            return new InsTokenBean(source);
        }

        @Override
        public InsTokenBean[] newArray(int size) {
            return new InsTokenBean[size];
        }
    };
}
