/*
 * Groups three lists of CouponBean, unUseList, usedList and expireList, and carries them through a
 * Parcel. writeToParcel and the Parcel constructor handle the lists in that same order, so
 * reordering one side alone would put coupons in the wrong list.
 */
package com.dalnovel.point.data.account.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;
import com.dalnovel.point.data.cart.entity.CouponBean;

import java.util.List;

/**
 * Silences the Android lint check about the Parcelable creator; a CREATOR field is still declared
 * below.
 */
@SuppressLint("ParcelCreator")
public class MyCouPonDataBean extends BaseParcelableBean {
    private List<CouponBean> unUseList;
    private List<CouponBean> usedList;
    private List<CouponBean> expireList;

    public MyCouPonDataBean() {
    }

    public List<CouponBean> getExpireList() {
        return expireList;
    }

    public List<CouponBean> getUnUseList() {
        return unUseList;
    }

    public List<CouponBean> getUsedList() {
        return usedList;
    }

    public void setExpireList(List<CouponBean> expireList) {
        this.expireList = expireList;
    }

    public void setUnUseList(List<CouponBean> unUseList) {
        this.unUseList = unUseList;
    }

    public void setUsedList(List<CouponBean> usedList) {
        this.usedList = usedList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records a null list as a -1 length, and createTypedArrayList turns that
        // back into null, so null lists stay null rather than becoming empty.
        dest.writeTypedList(this.unUseList);
        dest.writeTypedList(this.usedList);
        dest.writeTypedList(this.expireList);
    }

    protected MyCouPonDataBean(Parcel in) {
        this.unUseList = in.createTypedArrayList(CouponBean.CREATOR);
        this.usedList = in.createTypedArrayList(CouponBean.CREATOR);
        this.expireList = in.createTypedArrayList(CouponBean.CREATOR);
    }

    public static final Parcelable.Creator<MyCouPonDataBean> CREATOR = new Parcelable.Creator<MyCouPonDataBean>() {
        @Override
        public MyCouPonDataBean createFromParcel(Parcel source) {
            return new MyCouPonDataBean(source);
        }

        @Override
        public MyCouPonDataBean[] newArray(int size) {
            return new MyCouPonDataBean[size];
        }
    };
}
