/*
 * Request parameters for cancelling an order that has already been paid, naming the order and a
 * reason id. Both are parceled as longs after the RequestParams base fields.
 */
package com.dalnovel.point.data.account.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

/**
 * 功能描述: 取消已经支付的订单参数
 */

public class CancelPaidOrderParams extends RequestParams {
    private long orderId;
    private long reasonId;

    public CancelPaidOrderParams(long orderId, long reasonId) {
        this.orderId = orderId;
        this.reasonId = reasonId;
    }

    public long getOrderId() {
        return orderId;
    }

    public long getReasonId() {
        return reasonId;
    }

    /**
     * Reads orderId and then reasonId from the current position with no base-class read. The
     * parcel must therefore already be past the base fields when this is called.
     */
    public void readFromParcel(Parcel source) {
        this.orderId = source.readLong();
        this.reasonId = source.readLong();
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setReasonId(long reasonId) {
        this.reasonId = reasonId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is base fields, orderId, then reasonId, and the Parcel constructor follows
        // it. Because both ids are longs, swapping them on one side would silently exchange them.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.orderId);
        dest.writeLong(this.reasonId);
    }

    public CancelPaidOrderParams() {
    }

    protected CancelPaidOrderParams(Parcel in) {
        super(in);
        this.orderId = in.readLong();
        this.reasonId = in.readLong();
    }

    public static final Parcelable.Creator<CancelPaidOrderParams> CREATOR = new Parcelable.Creator<CancelPaidOrderParams>() {
        @Override
        public CancelPaidOrderParams createFromParcel(Parcel source) {
            return new CancelPaidOrderParams(source);
        }

        @Override
        public CancelPaidOrderParams[] newArray(int size) {
            return new CancelPaidOrderParams[size];
        }
    };
}
