/*
 * Request parameters that identify one order to cancel by its id, parceled after the RequestParams
 * base fields.
 */
package com.dalnovel.point.data.account.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

/**
 * 功能描述: 取消订单参数
 */

public class CancelOrderParams extends RequestParams {
    private long orderId;

    /**
     * Sets the id at creation; the no-argument constructor leaves orderId at 0.
     */
    public CancelOrderParams(long orderId) {
        this.orderId = orderId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first. The Parcel constructor calls super(in) before reading orderId, so
        // both sides agree on where the id sits.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.orderId);
    }

    public CancelOrderParams() {
    }

    protected CancelOrderParams(Parcel in) {
        super(in);
        this.orderId = in.readLong();
    }

    public static final Parcelable.Creator<CancelOrderParams> CREATOR = new Parcelable.Creator<CancelOrderParams>() {
        @Override
        public CancelOrderParams createFromParcel(Parcel source) {
            return new CancelOrderParams(source);
        }

        @Override
        public CancelOrderParams[] newArray(int size) {
            return new CancelOrderParams[size];
        }
    };
}
