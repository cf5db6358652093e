/*
 * Gathers cart ids, coupon ids, an optional payment id and an address id for submitting an order,
 * and makes them Parcelable. It has only the no-argument constructor, so callers fill it through
 * setters before use. writeToParcel and the Parcel constructor then move the four fields in
 * matching order after the RequestParams part.
 */
package com.dalnovel.point.data.cart.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class SubmitOrderParams extends RequestParams {

    private List<Long> cartIds;
    private List<Long> userCouponIds;
    /**
     * Integer so that an unchosen payment stays null; writeValue and readValue preserve that null.
     */
    private Integer paymentId;
    private long addressId;

    public long getAddressId() {
        return addressId;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public List<Long> getCartIds() {
        return cartIds;
    }

    public void setCartIds(List<Long> cartIds) {
        this.cartIds = cartIds;
    }

    public Integer getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(Integer paymentId) {
        this.paymentId = paymentId;
    }

    public List<Long> getUserCouponIds() {
        return userCouponIds;
    }

    public void setUserCouponIds(List<Long> userCouponIds) {
        this.userCouponIds = userCouponIds;
    }

    public SubmitOrderParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written with a negative length and read back as an empty ArrayList, so
        // after a round trip cartIds and userCouponIds are never null, even if they were before.
        dest.writeList(this.cartIds);
        dest.writeList(this.userCouponIds);
        dest.writeValue(this.paymentId);
        dest.writeLong(this.addressId);
    }

    protected SubmitOrderParams(Parcel in) {
        super(in);
        this.cartIds = new ArrayList<>();
        in.readList(this.cartIds, Long.class.getClassLoader());
        this.userCouponIds = new ArrayList<>();
        in.readList(this.userCouponIds, Long.class.getClassLoader());
        this.paymentId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.addressId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SubmitOrderParams> CREATOR = new Parcelable.Creator<SubmitOrderParams>() {
        @Override
        public SubmitOrderParams createFromParcel(Parcel source) {
            return new SubmitOrderParams(source);
        }

        @Override
        public SubmitOrderParams[] newArray(int size) {
            return new SubmitOrderParams[size];
        }
    };
}
