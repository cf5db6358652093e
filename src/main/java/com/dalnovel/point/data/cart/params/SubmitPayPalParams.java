/*
 * Holds an order id and a payment id, both longs, as RequestParams and parcels them after the
 * RequestParams fields in order id, payment id sequence.
 */
package com.dalnovel.point.data.cart.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class SubmitPayPalParams extends RequestParams {

    private long orderId;
    /**
     * Declared long here, whereas SubmitOxxoParams keeps paymentId as an int, so moving a value
     * from this class to that one needs an explicit narrowing cast.
     */
    private long paymentId;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(long paymentId) {
        this.paymentId = paymentId;
    }

    public SubmitPayPalParams(long orderId, long paymentId) {
        this.orderId = orderId;
        this.paymentId = paymentId;
    }

    /**
     * Leaves both ids at 0.
     */
    public SubmitPayPalParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.orderId);
        dest.writeLong(this.paymentId);
    }

    /**
     * Both reads are readLong, matching the two writeLong calls in writeToParcel.
     */
    protected SubmitPayPalParams(Parcel in) {
        super(in);
        this.orderId = in.readLong();
        this.paymentId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SubmitPayPalParams> CREATOR = new Parcelable.Creator<SubmitPayPalParams>() {
        @Override
        public SubmitPayPalParams createFromParcel(Parcel source) {
            return new SubmitPayPalParams(source);
        }

        @Override
        public SubmitPayPalParams[] newArray(int size) {
            return new SubmitPayPalParams[size];
        }
    };
}
