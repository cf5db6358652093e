/*
 * Pairs an order id with an int payment id as RequestParams and parcels them, writing the long and
 * then the int after the RequestParams fields and reading them back in that order.
 */
package com.dalnovel.point.data.cart.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class SubmitOxxoParams extends RequestParams {

    private long orderId;
    /**
     * A primitive int, so unlike the Integer payment ids elsewhere in this package it cannot be
     * null and defaults to 0.
     */
    private int paymentId;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(int paymentId) {
        this.paymentId = paymentId;
    }

    public SubmitOxxoParams(long orderId, int paymentId) {
        this.orderId = orderId;
        this.paymentId = paymentId;
    }

    /**
     * Leaves both ids at 0 until set.
     */
    public SubmitOxxoParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.orderId);
        dest.writeInt(this.paymentId);
    }

    /**
     * Calls readLong before readInt to mirror writeToParcel; reversing them would misread both
     * ids.
     */
    protected SubmitOxxoParams(Parcel in) {
        super(in);
        this.orderId = in.readLong();
        this.paymentId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SubmitOxxoParams> CREATOR = new Parcelable.Creator<SubmitOxxoParams>() {
        @Override
        public SubmitOxxoParams createFromParcel(Parcel source) {
            return new SubmitOxxoParams(source);
        }

        @Override
        public SubmitOxxoParams[] newArray(int size) {
            return new SubmitOxxoParams[size];
        }
    };
}
