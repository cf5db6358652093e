/*
 * Holds one order serial string on top of RequestParams and makes it Parcelable. writeToParcel
 * writes the superclass state and then orderSn. The Parcel constructor used by CREATOR reads them
 * back in that same order.
 */
package com.dalnovel.point.ui.account.order.refund.apply.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class RefundListBeanParam extends RequestParams {
    private String orderSn;

    /**
     * orderSn is stored as given. A null is accepted and is written to the parcel as a null
     * string.
     */
    public RefundListBeanParam(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void readFromParcel(Parcel in) {
        this.orderSn = in.readString();
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must come before the orderSn write, since the Parcel constructor reads the superclass
        // state first through super(in).
        super.writeToParcel(dest, flags);
        dest.writeString(this.orderSn);
    }

    public RefundListBeanParam() {
    }

    protected RefundListBeanParam(Parcel in) {
        super(in);
        this.orderSn = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RefundListBeanParam> CREATOR = new Parcelable.Creator<RefundListBeanParam>() {
        @Override
        public RefundListBeanParam createFromParcel(Parcel source) {
            return new RefundListBeanParam(source);
        }

        @Override
        public RefundListBeanParam[] newArray(int size) {
            return new RefundListBeanParam[size];
        }
    };
}
