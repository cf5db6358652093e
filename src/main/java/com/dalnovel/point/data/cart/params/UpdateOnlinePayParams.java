/*
 * Holds one order id as RequestParams and moves it through a Parcel, writing and reading the long
 * right after the RequestParams fields.
 */
package com.dalnovel.point.data.cart.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class UpdateOnlinePayParams extends RequestParams {

    private long orderId;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    /**
     * Sets the id directly; the no-argument constructor leaves it at 0 for setOrderId to fill.
     */
    public UpdateOnlinePayParams(long orderId) {
        this.orderId = orderId;
    }

    public UpdateOnlinePayParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.orderId);
    }

    protected UpdateOnlinePayParams(Parcel in) {
        super(in);
        this.orderId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android locates this static field by the name CREATOR when unparceling; newArray just
     * allocates an array of the requested size.
     */
    public static final Parcelable.Creator<UpdateOnlinePayParams> CREATOR = new Parcelable.Creator<UpdateOnlinePayParams>() {
        @Override
        public UpdateOnlinePayParams createFromParcel(Parcel source) {
            return new UpdateOnlinePayParams(source);
        }

        @Override
        public UpdateOnlinePayParams[] newArray(int size) {
            return new UpdateOnlinePayParams[size];
        }
    };
}
