/*
 * Request parameters carrying one coupon code on top of the RequestParams fields, built from that
 * code or rebuilt from an Android Parcel through CREATOR.
 */
package com.dalnovel.point.data.home.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class GetCouponParams extends RequestParams {

    /**
     * 优惠券识别码
     */
    private String couponSn;

    /**
     * There is no no-argument constructor, so every instance starts from a code or from a Parcel.
     */
    public GetCouponParams(String couponSn) {
        this.couponSn = couponSn;
    }

    public String getCouponSn() {
        return couponSn;
    }

    /**
     * Reads only the couponSn string at the Parcel's current position.
     */
    public void readFromParcel(Parcel in) {
        this.couponSn = in.readString();
    }

    public void setCouponSn(String couponSn) {
        this.couponSn = couponSn;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first and couponSn last, mirroring the Parcel constructor, which calls
        // super(in) before readString.
        super.writeToParcel(dest, flags);
        dest.writeString(this.couponSn);
    }

    protected GetCouponParams(Parcel in) {
        super(in);
        this.couponSn = in.readString();
    }

    public static final Parcelable.Creator<GetCouponParams> CREATOR = new Parcelable.Creator<GetCouponParams>() {
        @Override
        public GetCouponParams createFromParcel(Parcel source) {
            return new GetCouponParams(source);
        }

        @Override
        public GetCouponParams[] newArray(int size) {
            return new GetCouponParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
