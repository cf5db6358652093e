/*
 * Wraps a single order id as RequestParams and parcels it, writing the long after the
 * RequestParams fields and reading it back in the same order.
 */
package com.dalnovel.point.data.cart.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class GetPaymentInfoParams extends RequestParams {

    private long orderId;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public GetPaymentInfoParams(long orderId) {
        this.orderId = orderId;
    }

    /**
     * Leaves orderId at 0 until setOrderId is called.
     */
    public GetPaymentInfoParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.orderId);
    }

    /**
     * Must read the superclass fields first, mirroring writeToParcel, so the long is taken from
     * the correct position.
     */
    protected GetPaymentInfoParams(Parcel in) {
        super(in);
        this.orderId = in.readLong();
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Android that no file descriptors are among the parceled values.
        return 0;
    }

    public static final Parcelable.Creator<GetPaymentInfoParams> CREATOR = new Parcelable.Creator<GetPaymentInfoParams>() {
        @Override
        public GetPaymentInfoParams createFromParcel(Parcel source) {
            return new GetPaymentInfoParams(source);
        }

        @Override
        public GetPaymentInfoParams[] newArray(int size) {
            return new GetPaymentInfoParams[size];
        }
    };
}
