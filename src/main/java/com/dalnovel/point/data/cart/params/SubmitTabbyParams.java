/*
 * Wraps a single order id as RequestParams and makes it Parcelable, writing the long after the
 * RequestParams fields and reading it back from the same place.
 */
package com.dalnovel.point.data.cart.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class SubmitTabbyParams extends RequestParams {

    private long orderId;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    /**
     * Sets the only value; the no-argument constructor leaves orderId at 0.
     */
    public SubmitTabbyParams(long orderId) {
        this.orderId = orderId;
    }

    public SubmitTabbyParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.orderId);
    }

    /**
     * super(in) must run first because writeToParcel wrote the RequestParams part first.
     */
    protected SubmitTabbyParams(Parcel in) {
        super(in);
        this.orderId = in.readLong();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are parceled.
        return 0;
    }

    public static final Parcelable.Creator<SubmitTabbyParams> CREATOR = new Parcelable.Creator<SubmitTabbyParams>() {
        @Override
        public SubmitTabbyParams createFromParcel(Parcel source) {
            return new SubmitTabbyParams(source);
        }

        @Override
        public SubmitTabbyParams[] newArray(int size) {
            return new SubmitTabbyParams[size];
        }
    };
}
