/*
 * Parcelable bean describing a web link to share, made of an integer channel, the link and its
 * text content.
 */
package com.dalnovel.point.ui.others.webview.game;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

@SuppressWarnings("ALL")
@SuppressLint("ParcelCreator")
public class ShareWebLinkBean extends BaseParcelableBean {

    private int channel;
    private String link;
    private String content;

    public static final Parcelable.Creator<ShareWebLinkBean> CREATOR = new Parcelable.Creator<ShareWebLinkBean>() {
        @Override
        public ShareWebLinkBean createFromParcel(Parcel source) {
            return new ShareWebLinkBean(source);
        }

        @Override
        public ShareWebLinkBean[] newArray(int size) {
            return new ShareWebLinkBean[size];
        }
    };

    /**
     * Leaves channel at 0 and both strings null until the setters are called.
     */
    public ShareWebLinkBean() {
    }

    public int getChannel() {
        return channel;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Writes channel, link and content in the order the Parcel constructor reads them. No
     * superclass fields are written here, and the constructor reads none.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.channel);
        dest.writeString(this.link);
        dest.writeString(this.content);
    }

    /**
     * Used by CREATOR. If this order differed from writeToParcel, the int and the strings would be
     * read from the wrong positions.
     */
    protected ShareWebLinkBean(Parcel in) {
        this.channel = in.readInt();
        this.link = in.readString();
        this.content = in.readString();
    }
}
