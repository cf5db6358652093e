/*
 * A Parcelable holder for a set of share parameters: two lists of ShareImageBean entries, several
 * strings (image, title, content, link, identifiers) and one int type. Callers fill it through the
 * setters and read it through the getters. To pass an instance through a Parcel, writeToParcel
 * writes the superclass state first and then every field in a fixed order. The protected Parcel
 * constructor reads them back in that same order, and CREATOR is how the Android framework reaches
 * that constructor.
 */
package com.dalnovel.point.widget.dialog.share.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.data.share.ShareImageBean;

import java.util.List;

public class ShareMainViewParams extends ViewParamsModel {

    private List<ShareImageBean> thirdShareList;
    private List<ShareImageBean> commonShareList;
    private String shareImg;
    private String title;
    private String content;
    private String shareLink;
    private String shareActivityTitle;
    private int type;
    private String shareId;
    private String shareCopy;
    private String shareType;
    private String reqId;
    /**
     * Defaults to an empty string only when the no-argument constructor is used; an instance
     * rebuilt from a Parcel holds whatever string was written, null included.
     */
    private String scm = "";

    public ShareMainViewParams() {
    }

    public List<ShareImageBean> getCommonShareList() {
        return commonShareList;
    }

    public String getContent() {
        return content;
    }

    public String getReqId() {
        return reqId;
    }

    public String getScm() {
        return scm;
    }

    public String getShareActivityTitle() {
        return shareActivityTitle;
    }

    public String getShareCopy() {
        return shareCopy;
    }

    public String getShareId() {
        return shareId;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getShareType() {
        return shareType;
    }

    public List<ShareImageBean> getThirdShareList() {
        return thirdShareList;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setCommonShareList(List<ShareImageBean> commonShareList) {
        this.commonShareList = commonShareList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public void setScm(String scm) {
        this.scm = scm;
    }

    public void setShareActivityTitle(String shareActivityTitle) {
        this.shareActivityTitle = shareActivityTitle;
    }

    public void setShareCopy(String shareCopy) {
        this.shareCopy = shareCopy;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public void setThirdShareList(List<ShareImageBean> thirdShareList) {
        this.thirdShareList = thirdShareList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its fields before this class writes its own, and the Parcel
        // constructor calls super(in) before reading its own, so both sides see the base fields
        // first.
        super.writeToParcel(dest, flags);
        // writeTypedList writes a length (or a null marker) followed by each item, so a null list
        // comes back as null and an empty list comes back empty from createTypedArrayList.
        dest.writeTypedList(this.thirdShareList);
        dest.writeTypedList(this.commonShareList);
        dest.writeString(this.shareImg);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.shareLink);
        dest.writeString(this.shareActivityTitle);
        // The int type sits between shareActivityTitle and shareId; any field added or moved here
        // must be matched at the same position in the constructor, or every later read shifts onto
        // the wrong value.
        dest.writeInt(this.type);
        dest.writeString(this.shareId);
        dest.writeString(this.shareCopy);
        dest.writeString(this.shareType);
        dest.writeString(this.reqId);
        dest.writeString(this.scm);
    }

    /**
     * Reads in exactly the order writeToParcel writes: both lists, five strings, the int, then
     * five more strings.
     */
    protected ShareMainViewParams(Parcel in) {
        super(in);
        this.thirdShareList = in.createTypedArrayList(ShareImageBean.CREATOR);
        this.commonShareList = in.createTypedArrayList(ShareImageBean.CREATOR);
        this.shareImg = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.shareLink = in.readString();
        this.shareActivityTitle = in.readString();
        this.type = in.readInt();
        this.shareId = in.readString();
        this.shareCopy = in.readString();
        this.shareType = in.readString();
        this.reqId = in.readString();
        this.scm = in.readString();
    }

    /**
     * Required static field for Parcelable; createFromParcel delegates to the protected
     * constructor, and newArray only allocates an array of the given size.
     */
    public static final Parcelable.Creator<ShareMainViewParams> CREATOR = new Parcelable.Creator<ShareMainViewParams>() {
        @Override
        public ShareMainViewParams createFromParcel(Parcel source) {
            return new ShareMainViewParams(source);
        }

        @Override
        public ShareMainViewParams[] newArray(int size) {
            return new ShareMainViewParams[size];
        }
    };
}
