/*
 * Carries an order id and a payment type id as request parameters that cross an Android Parcel.
 * The one-argument constructor sets only the order id, so paymentId stays 0 until setPaymentId is
 * called. writeToParcel writes the parent fields, then orderId, then paymentId, and the Parcel
 * constructor used by CREATOR reads the same sequence.
 */
package com.dalnovel.point.data.account.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

/**
 * Payment Get Order Detail网络请求参数封装类
 *
 */

public class PaymentGetOrderDetailParams extends RequestParams {
    /**
     * 订单ID
     */
    private long orderId;
    /**
     * 付款类型ID
     */
    private int paymentId;

    public PaymentGetOrderDetailParams(long orderId) {
        super();

        this.orderId = orderId;
    }

    /*************************** get/set ***************************/
    public long getOrderId() {
        return orderId;
    }

    public int getPaymentId() {
        return paymentId;
    }

    public void readFromParcel(Parcel source) {
        // Reads only orderId and paymentId, in the order writeToParcel writes them after the
        // parent data, and reads no parent fields.
        this.orderId = source.readLong();
        this.paymentId = source.readInt();
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPaymentId(int paymentId) {
        this.paymentId = paymentId;
    }

    /*************************** writeToParcel && CREATOR ***************************/
    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

        out.writeLong(this.orderId);
        out.writeInt(this.paymentId);
    }


    /**
     * Parent fields come from the parcel, while orderId and paymentId are taken from the arguments
     * rather than read from it.
     */
    public PaymentGetOrderDetailParams(Parcel in, long orderId, int paymentId){
        super(in);
        this.orderId = orderId;
        this.paymentId = paymentId;
    }

    public PaymentGetOrderDetailParams() {
    }

    protected PaymentGetOrderDetailParams(Parcel in) {
        super(in);

        this.orderId = in.readLong();
        this.paymentId = in.readInt();
    }

    public static final Parcelable.Creator<PaymentGetOrderDetailParams> CREATOR = new Parcelable.Creator<PaymentGetOrderDetailParams>() {
        @Override
        public PaymentGetOrderDetailParams createFromParcel(Parcel source) {
            return new PaymentGetOrderDetailParams(source);
        }

        @Override
        public PaymentGetOrderDetailParams[] newArray(int size) {
            return new PaymentGetOrderDetailParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
