/*
 * Carries one push message (title, content, deep link, click parameter, client id, push time and
 * push type) as a bean with getters and setters. It can also cross process or component boundaries
 * through an Android Parcel. writeToParcel and the Parcel constructor form a pair that must stay
 * in step. CREATOR is the hook the platform calls to rebuild an instance from a parcel.
 */
package com.dalnovel.point.ui.others.push.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class GeTuiMessageModel extends BaseParcelableBean {

    private String clickParam;
    private String content;
    private String deepLink;
    private String pushClientId;
    private long pushTime;
    private int pushType;
    private String title;

    /**
     * Leaves every string null and pushTime and pushType at zero until the setters fill them.
     */
    public GeTuiMessageModel() {
    }

    public String getClickParam() {
        return clickParam;
    }

    public String getContent() {
        return content;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getPushClientId() {
        return pushClientId;
    }

    public long getPushTime() {
        return pushTime;
    }

    public int getPushType() {
        return pushType;
    }

    public String getTitle() {
        return title;
    }

    public void setClickParam(String clickParam) {
        this.clickParam = clickParam;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setPushClientId(String pushClientId) {
        this.pushClientId = pushClientId;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors, which holds here since only
        // strings, a long and an int are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields must be written in exactly the order the Parcel constructor reads them; changing
        // one side alone shifts every later value. clickParam is written last.
        dest.writeString(this.content);
        dest.writeString(this.deepLink);
        dest.writeString(this.pushClientId);
        dest.writeLong(this.pushTime);
        dest.writeInt(this.pushType);
        dest.writeString(this.title);
        dest.writeString(this.clickParam);
    }

    /**
     * Reads in the same order writeToParcel writes: content, deepLink, pushClientId, pushTime,
     * pushType, title, clickParam.
     */
    protected GeTuiMessageModel(Parcel in) {
        this.content = in.readString();
        this.deepLink = in.readString();
        this.pushClientId = in.readString();
        this.pushTime = in.readLong();
        this.pushType = in.readInt();
        this.title = in.readString();
        this.clickParam = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR when unparceling. createFromParcel
     * delegates to the protected Parcel constructor, so the read order lives in one place.
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<GeTuiMessageModel> CREATOR = new Parcelable.Creator<GeTuiMessageModel>() {
        @Override
        public GeTuiMessageModel createFromParcel(Parcel source) {
            return new GeTuiMessageModel(source);
        }

        @Override
        public GeTuiMessageModel[] newArray(int size) {
            return new GeTuiMessageModel[size];
        }
    };
}
