/*
 * Request body pairing an order id with an integer update flag, written after the base
 * RequestParams state so it can travel through a Parcel.
 */
package com.dalnovel.point.ui.account.order.checkinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class OrderCheckInfoConfirmRequestParams extends RequestParams {

    private long orderId;
    private int isUpdate;

    public OrderCheckInfoConfirmRequestParams() {
    }

    public int getIsUpdate() {
        return this.isUpdate;
    }

    public long getOrderId() {
        return this.orderId;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    /**
     * Writes orderId and then isUpdate after the base fields. The Parcel constructor reads them in
     * this same order, so a new field must be added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.orderId);
        dest.writeInt(this.isUpdate);
    }

    protected OrderCheckInfoConfirmRequestParams(Parcel in) {
        super(in);
        this.orderId = in.readLong();
        this.isUpdate = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Creator that Android uses to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<OrderCheckInfoConfirmRequestParams> CREATOR = new Parcelable.Creator<OrderCheckInfoConfirmRequestParams>() {
        public OrderCheckInfoConfirmRequestParams createFromParcel(Parcel source) {
            return new OrderCheckInfoConfirmRequestParams(source);
        }

        public OrderCheckInfoConfirmRequestParams[] newArray(int size) {
            return new OrderCheckInfoConfirmRequestParams[size];
        }
    };

}
