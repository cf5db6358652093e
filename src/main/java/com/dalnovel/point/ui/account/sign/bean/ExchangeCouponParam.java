/*
 * Request parameters carrying a coupon serial string, made Parcelable so they can be passed
 * between Android components. The Parcel constructor and writeToParcel both handle the base
 * RequestParams fields first and couponSn after them, and that shared order is what lets a parcel
 * be read back correctly.
 */
package com.dalnovel.point.ui.account.sign.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class ExchangeCouponParam extends RequestParams {

    private String  couponSn;


    public ExchangeCouponParam(String couponSn) {
        this.couponSn = couponSn;

    }

    public String getCouponSn() {
        return couponSn;
    }

    public void setCouponSn(String couponSn) {
        this.couponSn = couponSn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        couponSn = in.readString();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeString accepts null, and the matching readString returns null, so a null couponSn
        // survives a round trip through the parcel.
        dest.writeString(couponSn);

    }

    /**
     * Leaves couponSn null until setCouponSn is called.
     */
    public ExchangeCouponParam() {
    }

    public static final Parcelable.Creator<ExchangeCouponParam> CREATOR = new Parcelable.Creator<ExchangeCouponParam>() {
        @Override
        public ExchangeCouponParam createFromParcel(Parcel in) {
            return new ExchangeCouponParam(in);
        }

        @Override
        public ExchangeCouponParam[] newArray(int size) {
            return new ExchangeCouponParam[size];
        }
    };

    protected ExchangeCouponParam(Parcel in) {
        super(in);
        couponSn = in.readString();

    }

}
