/*
 * Describes one picture: its local path, the uploaded file result, the index of the item it
 * belongs to, a record id and an upload state. A bean is built from a path, optionally with an
 * item index, and setters let the caller fill in fileBean, recId and upLoadStatue later.
 * writeToParcel, readFromParcel and the Parcel constructor all handle the five fields in one fixed
 * order.
 */
package com.dalnovel.point.ui.account.order.refund.apply.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;
import com.dalnovel.point.data.account.entity.FileBean;

public class PictureDataBean extends BaseParcelableBean {
    private String path;
    private FileBean fileBean;
    private int skuPosition;
    private String recId;

    /**
     * These are the values upLoadStatue is meant to hold. A newly constructed bean starts at 0,
     * which matches none of them until setUpLoadStatue is called.
     */
    public static final int UPLOAD_LOADING = 1;
    public static final int UPLOAD_SUCCESS = 2;
    public static final int UPLOAD_FAIL= 3;
    private int upLoadStatue;


    /**
     * skuPosition is an index chosen by the caller. The single-argument constructor leaves it at
     * 0, which cannot be told apart from the first position.
     */
    public PictureDataBean(String path, int skuPosition) {
        this.path = path;
        this.skuPosition = skuPosition;
    }

    public FileBean getFileBean() {
        return fileBean;
    }

    public String getPath() {
        return path;
    }

    public String getRecId() {
        return recId;
    }

    public int getSkuPosition() {
        return skuPosition;
    }

    public int getUpLoadStatue() {
        return upLoadStatue;
    }

    public void readFromParcel(Parcel in) {
        this.path = in.readString();
        // readParcelable gives null when a null fileBean was written, so fileBean may be null
        // after unparceling.
        this.fileBean = in.readParcelable(FileBean.class.getClassLoader());
        this.skuPosition = in.readInt();
        this.recId = in.readString();
        this.upLoadStatue = in.readInt();
    }

    public void setFileBean(FileBean fileBean) {
        this.fileBean = fileBean;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    public void setSkuPosition(int skuPosition) {
        this.skuPosition = skuPosition;
    }

    public void setUpLoadStatue(int upLoadStatue) {
        this.upLoadStatue = upLoadStatue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this sequence must also be made in readFromParcel and the Parcel
        // constructor, or every later field will be read from the wrong place.
        dest.writeString(this.path);
        dest.writeParcelable(this.fileBean, flags);
        dest.writeInt(this.skuPosition);
        dest.writeString(this.recId);
        dest.writeInt(this.upLoadStatue);
    }

    public PictureDataBean(String path) {
        this.path = path;
    }
    protected PictureDataBean(Parcel in) {
        this.path = in.readString();
        this.fileBean = in.readParcelable(FileBean.class.getClassLoader());
        this.skuPosition = in.readInt();
        this.recId = in.readString();
        this.upLoadStatue = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PictureDataBean> CREATOR = new Parcelable.Creator<PictureDataBean>() {
        @Override
        public PictureDataBean createFromParcel(Parcel source) {
            return new PictureDataBean(source);
        }

        @Override
        public PictureDataBean[] newArray(int size) {
            return new PictureDataBean[size];
        }
    };
}
