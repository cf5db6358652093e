/*
 * Request parameters that pair an order id with a payment id, both strings, and parcel them after
 * the base RequestParams state. writeToParcel and the Parcel constructor each handle the base
 * fields first, then orderId, then paymentId, so the two must stay in step.
 */
package com.dalnovel.point.data.cart.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class DLocalCardIdParams extends RequestParams {
    private String orderId; // 下单返回的 orderId
    /**
     * Held as a String, unlike the Integer payment id in CheckCardLegalParam and GetCouponParams.
     */
    private String paymentId; // dLocalPayment 列表接口获取

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    /**
     * The arguments are orderId then paymentId; both are strings, so swapping them still compiles.
     */
    public DLocalCardIdParams(String orderId, String paymentId) {
        this.orderId = orderId;
        this.paymentId = paymentId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.orderId);
        dest.writeString(this.paymentId);
    }

    public DLocalCardIdParams() {
    }

    protected DLocalCardIdParams(Parcel in) {
        super(in);
        this.orderId = in.readString();
        this.paymentId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DLocalCardIdParams> CREATOR = new Parcelable.Creator<DLocalCardIdParams>() {
        @Override
        public DLocalCardIdParams createFromParcel(Parcel source) {
            return new DLocalCardIdParams(source);
        }

        @Override
        public DLocalCardIdParams[] newArray(int size) {
            return new DLocalCardIdParams[size];
        }

    };
}
