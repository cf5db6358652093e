/*
 * Request body that identifies an order by numeric id and serial number for the check-info load
 * call. The presenter builds it from the view parameters and passes it to RequestBuilder.build.
 */
package com.dalnovel.point.ui.account.order.checkinfo.model;

import android.os.Parcel;

import com.dalnovel.base.net.retrofit.RequestParams;

public class OrderCheckInfoRequestParams extends RequestParams{
    private long orderId;
    private String orderSn;

    /**
     * Used by the presenter; the no-argument constructor below leaves orderId at 0 and orderSn
     * null.
     */
    public OrderCheckInfoRequestParams(long orderId, String orderSn) {
        this.orderId = orderId;
        this.orderSn = orderSn;
    }

    public long getOrderId() {
        return this.orderId;
    }

    public String getOrderSn() {
        return this.orderSn;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.orderId);
        dest.writeString(this.orderSn);
    }

    public OrderCheckInfoRequestParams() {
    }

    protected OrderCheckInfoRequestParams(Parcel in) {
        super(in);
        this.orderId = in.readLong();
        this.orderSn = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderCheckInfoRequestParams> CREATOR = new Creator<OrderCheckInfoRequestParams>() {
        public OrderCheckInfoRequestParams createFromParcel(Parcel source) {
            return new OrderCheckInfoRequestParams(source);
        }

        public OrderCheckInfoRequestParams[] newArray(int size) {
            return new OrderCheckInfoRequestParams[size];
        }
    };
}
