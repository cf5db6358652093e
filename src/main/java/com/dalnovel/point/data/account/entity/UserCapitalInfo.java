/*
 * Bundles a user's assets, a coin total, a balance total and a coupon count, into one Parcelable,
 * nesting the two totals as parcelables of their own. The parcel holds the coin total, then the
 * balance total, then the coupon count. The protected constructor used by CREATOR and
 * readFromParcel both read that sequence back into the fields.
 */
package com.dalnovel.point.data.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

/**
 * 功能描述: 用户资产
 */

public class UserCapitalInfo extends BaseParcelableBean {
    private IntegralAmountData userCoinTotalInfo;
    private UserBalanceTotalInfo userBalanceTotalInfo;
    /**
     * A boxed Integer, so an absent coupon count stays null; writeValue and readValue carry that
     * null through the parcel.
     */
    private Integer userCouponNum;

    public UserCapitalInfo() {
    }

    public UserBalanceTotalInfo getUserBalanceTotalInfo() {
        return userBalanceTotalInfo;
    }

    public IntegralAmountData getUserCoinTotalInfo() {
        return userCoinTotalInfo;
    }

    public Integer getUserCouponNum() {
        return userCouponNum;
    }

    public void setUserBalanceTotalInfo(UserBalanceTotalInfo userBalanceTotalInfo) {
        this.userBalanceTotalInfo = userBalanceTotalInfo;
    }

    public void setUserCoinTotalInfo(IntegralAmountData userCoinTotalInfo) {
        this.userCoinTotalInfo = userCoinTotalInfo;
    }

    public void setUserCouponNum(Integer userCouponNum) {
        this.userCouponNum = userCouponNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the nested object's class name ahead of its data, or a null
        // marker. That is why the readers pass each class's ClassLoader to resolve it.
        dest.writeParcelable(this.userCoinTotalInfo, flags);
        dest.writeParcelable(this.userBalanceTotalInfo, flags);
        dest.writeValue(this.userCouponNum);
    }

    /**
     * Overwrites all three fields from a parcel positioned at the start of this object's data.
     * This lets an existing instance be refilled instead of being built through CREATOR.
     */
    public void readFromParcel(Parcel source) {
        this.userCoinTotalInfo = source.readParcelable(IntegralAmountData.class.getClassLoader());
        this.userBalanceTotalInfo = source.readParcelable(UserBalanceTotalInfo.class.getClassLoader());
        this.userCouponNum = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    protected UserCapitalInfo(Parcel in) {
        this.userCoinTotalInfo = in.readParcelable(IntegralAmountData.class.getClassLoader());
        this.userBalanceTotalInfo = in.readParcelable(UserBalanceTotalInfo.class.getClassLoader());
        this.userCouponNum = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserCapitalInfo> CREATOR = new Parcelable.Creator<UserCapitalInfo>() {
        @Override
        public UserCapitalInfo createFromParcel(Parcel source) {
            return new UserCapitalInfo(source);
        }

        @Override
        public UserCapitalInfo[] newArray(int size) {
            return new UserCapitalInfo[size];
        }
    };
}
