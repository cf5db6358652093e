/*
 * Holds one selectable return reason and carries it between Android components as a Parcelable.
 * The Parcel constructor (reached through CREATOR), readFromParcel and writeToParcel all use one
 * field order: recId, reason, needPic, nonQualityReason, position, exampleUrl. The boxed fields
 * stay nullable, and the getters turn a missing value into a fixed default, so callers need no
 * null checks.
 */
package com.dalnovel.point.ui.account.order.refund.apply.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

/**
 * A selectable reason for a return request.
 */
public class ReturnReasonOptionsBean extends BaseParcelableBean {

    private Integer recId;
    private String reason;
    private Boolean needPic;
    private Boolean nonQualityReason;
    private String exampleUrl;
    private Integer position;

    public String getExampleUrl() {
        return exampleUrl;
    }

    /**
     * A null flag counts as false, so an option whose flag was never set never asks for pictures.
     */
    public Boolean getNeedPic() {
        return null != needPic && needPic;
    }

    public Boolean getNonQualityReason() {
        return null != nonQualityReason && nonQualityReason;
    }

    /**
     * Returns -1 when unset, for example on a bean built with the no-arg constructor and never
     * given a position.
     */
    public int getPosition() {
        return null == position ? -1 : position;
    }

    public String getReason() {
        return reason;
    }

    /**
     * An unset id reads as 0, so callers get 0 rather than null.
     */
    public Integer getRecId() {
        return null == recId ? 0 : recId;
    }

    /**
     * Refills an existing instance using the same read sequence as the Parcel constructor, so a
     * change to either one or to writeToParcel must be made in all three.
     */
    public void readFromParcel(Parcel source) {
        this.recId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.reason = source.readString();
        this.needPic = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.nonQualityReason = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.position = (Integer) source.readValue(Integer.class.getClassLoader());
        this.exampleUrl = source.readString();
    }

    public void setExampleUrl(String exampleUrl) {
        this.exampleUrl = exampleUrl;
    }

    public void setNeedPic(Boolean needPic) {
        this.needPic = needPic;
    }

    public void setNonQualityReason(Boolean nonQualityReason) {
        this.nonQualityReason = nonQualityReason;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRecId(Integer recId) {
        this.recId = recId;
    }

    /**
     * writeValue stores a type tag before each boxed value, so a null Integer or Boolean field
     * reads back as null instead of 0 or false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.recId);
        dest.writeString(this.reason);
        dest.writeValue(this.needPic);
        dest.writeValue(this.nonQualityReason);
        dest.writeValue(this.position);
        dest.writeString(this.exampleUrl);
    }

    public ReturnReasonOptionsBean() {
    }

    protected ReturnReasonOptionsBean(Parcel in) {
        this.recId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.reason = in.readString();
        this.needPic = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.nonQualityReason = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.position = (Integer) in.readValue(Integer.class.getClassLoader());
        this.exampleUrl = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android reads this static field to rebuild beans from a Parcel; createFromParcel hands the
     * parcel to the protected constructor.
     */
    public static final Parcelable.Creator<ReturnReasonOptionsBean> CREATOR = new Parcelable.Creator<ReturnReasonOptionsBean>() {
        @Override
        public ReturnReasonOptionsBean createFromParcel(Parcel source) {
            return new ReturnReasonOptionsBean(source);
        }

        @Override
        public ReturnReasonOptionsBean[] newArray(int size) {
            return new ReturnReasonOptionsBean[size];
        }
    };
}
