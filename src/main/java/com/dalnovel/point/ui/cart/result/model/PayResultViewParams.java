/*
 * Carries the pay-result screen's inputs (order id, plus either checkout data with a payment id or
 * order details) so they can travel through a Parcel. One constructor fills the checkout pair and
 * the other fills order details; whichever group is not set keeps its default of null or 0.
 * writeToParcel and the protected Parcel constructor must handle the fields in the same order,
 * after the superclass's own data. CREATOR rebuilds instances through that constructor.
 */
package com.dalnovel.point.ui.cart.result.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.data.account.entity.OrderDetailsResponse;
import com.dalnovel.point.data.cart.entity.CheckoutInfoResponse;

public class PayResultViewParams extends ViewParamsModel {
    private long orderId;
    /**
     * These fields are package-private, unlike orderId, so classes in this package can reach them
     * without the getters.
     */
    CheckoutInfoResponse checkOutData;
    int paymentId;
    OrderDetailsResponse orderDetailInfo;

    public PayResultViewParams(long orderId, CheckoutInfoResponse checkOutData, int paymentId) {
        super();
        this.orderId = orderId;
        this.checkOutData = checkOutData;
        this.paymentId = paymentId;
    }

    /**
     * Leaves checkOutData null and paymentId 0.
     */
    public PayResultViewParams(long orderId, OrderDetailsResponse orderDetailList) {
        super();
        this.orderId = orderId;
        this.orderDetailInfo = orderDetailList;
    }

    /**
     * No-arg form leaves orderId 0 and both objects null until the setters run.
     */
    public PayResultViewParams(){

    }
    public CheckoutInfoResponse getCheckOutData() {
        return checkOutData;
    }

    public OrderDetailsResponse getOrderDetailInfo() {
        return orderDetailInfo;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getPaymentId() {
        return paymentId;
    }

    public void setCheckOutData(CheckoutInfoResponse checkOutData) {
        this.checkOutData = checkOutData;
    }

    public void setOrderDetailInfo(OrderDetailsResponse orderDetailInfo) {
        this.orderDetailInfo = orderDetailInfo;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPaymentId(int paymentId) {
        this.paymentId = paymentId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first, and the Parcel constructor calls super(in) first, so both
        // sides begin at the same offset.
        super.writeToParcel(dest, flags);
        // The order is long, parcelable, int, parcelable; reordering either side without the other
        // would misread every later field.
        dest.writeLong(this.orderId);
        // A null checkOutData or orderDetailInfo is written as null and read back as null.
        dest.writeParcelable(this.checkOutData, flags);
        dest.writeInt(this.paymentId);
        dest.writeParcelable(this.orderDetailInfo, flags);
    }

    protected PayResultViewParams(Parcel in) {
        super(in);
        this.orderId = in.readLong();
        // Each nested object is read with its own class loader so its Creator can be found.
        this.checkOutData = in.readParcelable(CheckoutInfoResponse.class.getClassLoader());
        this.paymentId = in.readInt();
        this.orderDetailInfo = in.readParcelable(OrderDetailsResponse.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public static final Parcelable.Creator<PayResultViewParams> CREATOR = new Parcelable.Creator<PayResultViewParams>() {
        @Override
        public PayResultViewParams createFromParcel(Parcel source) {
            return new PayResultViewParams(source);
        }

        @Override
        public PayResultViewParams[] newArray(int size) {
            return new PayResultViewParams[size];
        }
    };
}
