/*
 * Request parameters carrying a list of coupon serial strings, made parcelable so they can be
 * written to and rebuilt from a Parcel. The superclass state is written first and the list after,
 * and the Parcel constructor reads them back in that same order.
 */
package com.dalnovel.point.ui.goods.gift.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

import java.util.List;

public class CouponBatchParams extends RequestParams {

    public static final Parcelable.Creator<CouponBatchParams> CREATOR = new Parcelable.Creator<CouponBatchParams>() {
        @Override
        public CouponBatchParams createFromParcel(Parcel source) {
            return new CouponBatchParams(source);
        }

        @Override
        public CouponBatchParams[] newArray(int size) {
            return new CouponBatchParams[size];
        }
    };

    private List<String> couponSnList;

    public CouponBatchParams(List<String> couponSnList) {
        this.couponSnList = couponSnList;
    }

    public List<String> getCouponSnList() {
        return couponSnList;
    }

    public void setCouponSnList(List<String> couponSnList) {
        this.couponSnList = couponSnList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeStringList accepts null, and the matching createStringArrayList then returns null,
        // so a null list survives the round trip.
        dest.writeStringList(this.couponSnList);
    }

    public CouponBatchParams() {
    }

    protected CouponBatchParams(Parcel in) {
        super(in);
        // 字段此时为 null，需由 Parcel 新建列表
        this.couponSnList = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
