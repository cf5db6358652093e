/*
 * Groups checkout coupons into valid and not-valid lists, plus the ids of coupons applied
 * successfully, and moves the three lists through a Parcel in that order.
 */
package com.dalnovel.point.data.cart.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

import java.util.ArrayList;
import java.util.List;

public class CheckoutCouponBean extends BaseParcelableBean {
    private List<CouponBean> validCoupons;
    private List<CouponBean> unValidCoupons;
    private List<Long> useSuccessCouponIds;

    public CheckoutCouponBean() {
    }

    public List<CouponBean> getUnValidCoupons() {
        return unValidCoupons;
    }

    public List<Long> getUseSuccessCouponIds() {
        return useSuccessCouponIds;
    }

    public List<CouponBean> getValidCoupons() {
        return validCoupons;
    }

    public void setUnValidCoupons(List<CouponBean> unValidCoupons) {
        this.unValidCoupons = unValidCoupons;
    }

    public void setUseSuccessCouponIds(List<Long> useSuccessCouponIds) {
        this.useSuccessCouponIds = useSuccessCouponIds;
    }

    public void setValidCoupons(List<CouponBean> validCoupons) {
        this.validCoupons = validCoupons;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeTypedList(this.validCoupons);
        dest.writeTypedList(this.unValidCoupons);
        // The Long ids go through the generic writeList, which tags each value with its type,
        // unlike the typed coupon lists above.
        dest.writeList(this.useSuccessCouponIds);
    }

    public static final Parcelable.Creator<CheckoutCouponBean> CREATOR = new Parcelable.Creator<CheckoutCouponBean>() {
        @Override
        public CheckoutCouponBean createFromParcel(Parcel source) {
            return new CheckoutCouponBean(source);
        }

        @Override
        public CheckoutCouponBean[] newArray(int size) {
            return new CheckoutCouponBean[size];
        }
    };

    protected CheckoutCouponBean(Parcel in) {
        // Both coupon lists use CouponBean.CREATOR, matching the typed writes.
        this.validCoupons = in.createTypedArrayList(CouponBean.CREATOR);
        this.unValidCoupons = in.createTypedArrayList(CouponBean.CREATOR);
        // readList fills a list it is given instead of creating one, so an empty ArrayList is made
        // first. Because of this, a null id list that was written comes back as an empty list, not
        // as null.
        this.useSuccessCouponIds = new ArrayList<>();
        in.readList(this.useSuccessCouponIds, Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
