/*
 * Carries the checkout response and the order id into the payment-selection screen as a
 * Parcelable. writeToParcel writes the parent's fields through super, then orderId, then
 * checkOutData. The Parcel constructor reads them back in exactly that order, so any new field
 * must go at the same position in both methods.
 */
package com.dalnovel.point.ui.cart.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.data.cart.entity.CheckoutInfoResponse;

public class SelectPaymentViewParams extends ViewParamsModel {

    private CheckoutInfoResponse checkOutData;
    private long orderId;

    public SelectPaymentViewParams() {
    }

    public CheckoutInfoResponse getCheckOutData() {
        return checkOutData;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setCheckOutData(CheckoutInfoResponse checkOutData) {
        this.checkOutData = checkOutData;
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
        super.writeToParcel(dest, flags);
        // orderId is written before checkOutData, and the Parcel constructor relies on that order.
        dest.writeLong(this.orderId);
        dest.writeParcelable(this.checkOutData, flags);
    }

    protected SelectPaymentViewParams(Parcel in) {
        super(in);
        this.orderId = in.readLong();
        // The nested response is rebuilt with its own class loader, so its Parcelable class can be
        // found during unmarshalling.
        this.checkOutData = in.readParcelable(CheckoutInfoResponse.class.getClassLoader());
    }

    /**
     * Android uses this creator to rebuild the params from a Parcel, for example when a screen
     * receives them through its arguments.
     */
    public static final Parcelable.Creator<SelectPaymentViewParams> CREATOR = new Parcelable.Creator<SelectPaymentViewParams>() {
        @Override
        public SelectPaymentViewParams createFromParcel(Parcel source) {
            return new SelectPaymentViewParams(source);
        }

        @Override
        public SelectPaymentViewParams[] newArray(int size) {
            return new SelectPaymentViewParams[size];
        }
    };
}
