/*
 * Holds a payable order amount together with a list of PaymentBean entries, and moves both through
 * an Android Parcel. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, amount first and then the list. CREATOR routes unparcelling to that constructor.
 */
package com.dalnovel.point.data.cart.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

public class PaymentInfoResponse extends BaseParcelableBean {

    private double orderPayable;
    private List<PaymentBean> payments;

    public double getOrderPayable() {
        return orderPayable;
    }

    public List<PaymentBean> getPayments() {
        return payments;
    }

    public void setOrderPayable(double orderPayable) {
        this.orderPayable = orderPayable;
    }

    public void setPayments(List<PaymentBean> payments) {
        this.payments = payments;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.orderPayable);
        // writeTypedList records a null list as a length of -1, which createTypedArrayList in the
        // constructor turns back into null rather than an empty list.
        dest.writeTypedList(this.payments);
    }

    public PaymentInfoResponse() {
    }

    protected PaymentInfoResponse(Parcel in) {
        this.orderPayable = in.readDouble();
        // Must stay second to match writeToParcel; PaymentBean.CREATOR rebuilds each element.
        this.payments = in.createTypedArrayList(PaymentBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PaymentInfoResponse> CREATOR = new Parcelable.Creator<PaymentInfoResponse>() {
        @Override
        public PaymentInfoResponse createFromParcel(Parcel source) {
            return new PaymentInfoResponse(source);
        }

        @Override
        public PaymentInfoResponse[] newArray(int size) {
            return new PaymentInfoResponse[size];
        }
    };
}
