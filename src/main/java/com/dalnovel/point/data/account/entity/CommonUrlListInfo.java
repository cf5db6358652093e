/*
 * Holds two strings, a live chat URL and an image host, parcelled in the order liveChatUrl then
 * imgHost. writeToParcel, readFromParcel and the Parcel constructor all use that order.
 */
package com.dalnovel.point.data.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class CommonUrlListInfo extends BaseParcelableBean {
    private String liveChatUrl;
    private String imgHost;

    public String getImgHost() {
        return imgHost;
    }

    public String getLiveChatUrl() {
        return liveChatUrl;
    }

    /**
     * Refills an existing instance from a parcel using the same reads as the protected
     * constructor.
     */
    public void readFromParcel(Parcel in) {
        this.liveChatUrl = in.readString();
        this.imgHost = in.readString();
    }

    public void setImgHost(String imgHost) {
        this.imgHost = imgHost;
    }

    public void setLiveChatUrl(String liveChatUrl) {
        this.liveChatUrl = liveChatUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order must also be made in readFromParcel and in the protected
        // constructor.
        dest.writeString(this.liveChatUrl);
        dest.writeString(this.imgHost);
    }

    public CommonUrlListInfo() {
    }

    protected CommonUrlListInfo(Parcel in) {
        this.liveChatUrl = in.readString();
        this.imgHost = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel builds a new instance through the protected constructor, and newArray
     * returns an array of nulls.
     */
    public static final Parcelable.Creator<CommonUrlListInfo> CREATOR = new Parcelable.Creator<CommonUrlListInfo>() {
        @Override
        public CommonUrlListInfo createFromParcel(Parcel source) {
            return new CommonUrlListInfo(source);
        }

        @Override
        public CommonUrlListInfo[] newArray(int size) {
            return new CommonUrlListInfo[size];
        }
    };
}
