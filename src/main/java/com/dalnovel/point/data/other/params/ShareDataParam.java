/*
 * Describes a share request by share id and integer type, and round-trips both through an Android
 * Parcel after the base RequestParams data.
 */
package com.dalnovel.point.data.other.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class ShareDataParam extends RequestParams {

    public static final Parcelable.Creator<ShareDataParam> CREATOR = new Parcelable.Creator<ShareDataParam>() {

        @Override
        public ShareDataParam[] newArray(int size) {
            return new ShareDataParam[size];
        }

        @Override
        public ShareDataParam createFromParcel(Parcel source) {
            return new ShareDataParam(source);
        }

    };

    /**
     * Fields stay null and 0 until they are set.
     */
    public ShareDataParam() {
    }

    /**
     * 分享Id
     */
    private String shareId;

    /**
     * 类型
     */
    private int type;

    public String getShareId() {
        return shareId;
    }

    public int getType() {
        return type;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // type is written before shareId, the reverse of the field declaration order; the Parcel
        // constructor follows this write order, not the declarations.
        dest.writeInt(this.type);
        dest.writeString(this.shareId);
    }

    /**
     * Reached through CREATOR; super(in) must run first to consume the base fields the superclass
     * wrote.
     */
    protected ShareDataParam(Parcel in) {
        super(in);
        this.type = in.readInt();
        this.shareId = in.readString();
    }
}
