/*
 * Holds one share channel entry (record id, name, icon, link, status, type and creation time) as a
 * plain bean with getters and setters. It can move between Android components as a Parcelable or
 * through Java serialization. writeToParcel and the Parcel constructor must keep the same field
 * order, because CREATOR relies on that constructor to rebuild instances.
 */
package com.dalnovel.point.data.share;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

import java.io.Serializable;

/**
 * @Description 分享图片url
 */

@SuppressLint("ParcelCreator")
public class ShareImageBean extends BaseParcelableBean implements Serializable {

    private int recId;
    private String channelName;
    private String channelIcon;
    private String channelLink;
    private int status;
    private int channelType;
    private int createTime;

    public ShareImageBean() {
    }

    public String getChannelIcon() {
        return channelIcon;
    }

    public String getChannelLink() {
        return channelLink;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getChannelType() {
        return channelType;
    }

    public int getCreateTime() {
        return createTime;
    }

    public int getRecId() {
        return recId;
    }

    public int getStatus() {
        return status;
    }

    public void setChannelIcon(String channelIcon) {
        this.channelIcon = channelIcon;
    }

    public void setChannelLink(String channelLink) {
        this.channelLink = channelLink;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setRecId(int recId) {
        this.recId = recId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is one int, three strings, then three ints. The Parcel constructor reads in
        // exactly this sequence, so adding or reordering a field here needs the same change there,
        // or later values land in the wrong fields.
        dest.writeInt(this.recId);
        dest.writeString(this.channelName);
        dest.writeString(this.channelIcon);
        dest.writeString(this.channelLink);
        dest.writeInt(this.status);
        dest.writeInt(this.channelType);
        dest.writeInt(this.createTime);
    }

    /**
     * The Parcel framework calls CREATOR to rebuild beans. createFromParcel delegates to the
     * protected Parcel constructor, and newArray only allocates an empty array of the requested
     * size.
     */
    public static final Parcelable.Creator<ShareImageBean> CREATOR = new Parcelable.Creator<ShareImageBean>() {
        @Override
        public ShareImageBean[] newArray(int size) {
            return new ShareImageBean[size];
        }

        @Override
        public ShareImageBean createFromParcel(Parcel in) {
            return new ShareImageBean(in);
        }
    };

    /**
     * Reads fields in the same order writeToParcel wrote them. A string written as null comes back
     * as null from readString.
     */
    protected ShareImageBean(Parcel in) {
        this.recId = in.readInt();
        this.channelName = in.readString();
        this.channelIcon = in.readString();
        this.channelLink = in.readString();
        this.status = in.readInt();
        this.channelType = in.readInt();
        this.createTime = in.readInt();
    }
}
