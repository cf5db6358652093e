/*
 * Holds one coupon issued to a user, with its record id, code, name, coupon id, status, send time
 * and validity window, and moves it through an Android Parcel. writeToParcel sets the field order.
 * The Parcel constructor used by CREATOR and readFromParcel read the same eight fields in that
 * same order. Reordering one place without the others shifts every later value.
 */
package com.dalnovel.point.data.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class UserCouponBean extends BaseParcelableBean {
    private String recId;

    /**
     *  识别码
     */
    private String couponSn;

    /**
     * 优惠券名称
     */
    private String couponName;

    /**
     * 优惠券id
     */
    private int couponId;

    /**
     * 状态：
     *      未使用、
     *      已使用、
     *      已过期
     */
    private int status;

    /**
     * 发送时间
     */
    private Long sendTime;

    /**
     * 有效开始时间
     */
    private long startTime;

    /**
     * 有效结束时间
     */
    private long endTime;

    public UserCouponBean() {
    }

    public int getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponSn() {
        return couponSn;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getRecId() {
        return recId;
    }

    /**
     * Boxed, so it can return null when no send time was set. The primitive start and end times
     * default to 0 instead.
     */
    public Long getSendTime() {
        return sendTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Re-reads every field in place, in the exact order writeToParcel wrote them, matching the
     * Parcel constructor below.
     */
    public void readFromParcel(Parcel in) {
        this.recId = in.readString();
        this.couponSn = in.readString();
        this.couponName = in.readString();
        this.couponId = in.readInt();
        this.status = in.readInt();
        this.sendTime = (Long) in.readValue(Long.class.getClassLoader());
        this.startTime = in.readLong();
        this.endTime = in.readLong();
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponSn(String couponSn) {
        this.couponSn = couponSn;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    public void setSendTime(Long sendTime) {
        this.sendTime = sendTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.recId);
        dest.writeString(this.couponSn);
        dest.writeString(this.couponName);
        // Primitive ints and longs carry no null marker, so an unset id, status or time is written
        // and read back as 0.
        dest.writeInt(this.couponId);
        dest.writeInt(this.status);
        // sendTime 可能为 null
        dest.writeValue(this.sendTime);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
    }

    protected UserCouponBean(Parcel in) {
        this.recId = in.readString();
        this.couponSn = in.readString();
        this.couponName = in.readString();
        this.couponId = in.readInt();
        this.status = in.readInt();
        // readValue returns a Long or null depending on what writeValue stored, so the cast keeps
        // a missing send time as null.
        this.sendTime = (Long) in.readValue(Long.class.getClassLoader());
        this.startTime = in.readLong();
        this.endTime = in.readLong();
    }

    public static final Parcelable.Creator<UserCouponBean> CREATOR = new Parcelable.Creator<UserCouponBean>() {
        @Override
        public UserCouponBean createFromParcel(Parcel source) {
            return new UserCouponBean(source);
        }

        @Override
        public UserCouponBean[] newArray(int size) {
            return new UserCouponBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }
}
