/*
 * Extends the share request data with a share channel id and a share link, and parcels all four
 * fields after the base RequestParams data. The leading int type and shareId match the layout
 * ShareDataParam writes, and the channel id and link strings follow them.
 */
package com.dalnovel.point.data.other.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class SharePostDataParam extends RequestParams {

    public static final Parcelable.Creator<SharePostDataParam> CREATOR = new Parcelable.Creator<SharePostDataParam>() {

        @Override
        public SharePostDataParam[] newArray(int size) {
            return new SharePostDataParam[size];
        }

        @Override
        public SharePostDataParam createFromParcel(Parcel source) {
            return new SharePostDataParam(source);
        }

    };

    public SharePostDataParam() {
    }

    /**
     * 分享Id
     */
    private String shareId;

    /**
     * 类型
     */
    private int type;

    /**
     * 分享渠道id
     */
    private String shareChannelId;

    /**
     * 分享链接
     */
    private String shareLink;

    public String getShareChannelId() {
        return shareChannelId;
    }

    public String getShareId() {
        return shareId;
    }

    public String getShareLink() {
        return shareLink;
    }

    public int getType() {
        return type;
    }

    public void setShareChannelId(String shareChannelId) {
        this.shareChannelId = shareChannelId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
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
        // The sequence is int type, shareId, shareChannelId, shareLink, and the Parcel constructor
        // reads the same sequence. The three strings are read by position only, so swapping any
        // two would silently exchange their values.
        dest.writeInt(this.type);
        dest.writeString(this.shareId);
        dest.writeString(this.shareChannelId);
        dest.writeString(this.shareLink);
    }

    /**
     * Reached through CREATOR; super(in) consumes the base fields before the four fields are read.
     */
    protected SharePostDataParam(Parcel in) {
        super(in);
        this.type = in.readInt();
        this.shareId = in.readString();
        this.shareChannelId = in.readString();
        this.shareLink = in.readString();
    }
}
