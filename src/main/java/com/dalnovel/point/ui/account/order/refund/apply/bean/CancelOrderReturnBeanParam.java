/*
 * Holds one order serial string on top of RequestParams and makes it Parcelable. The value comes
 * in through the constructor or the setter. writeToParcel appends it after the superclass state.
 * CREATOR rebuilds the object through the Parcel constructor, which reads the two parts back in
 * that same order.
 */
package com.dalnovel.point.ui.account.order.refund.apply.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class CancelOrderReturnBeanParam extends RequestParams {
    private String returnedOrderSn;

    public CancelOrderReturnBeanParam(String returnedOrderSn) {
        this.returnedOrderSn = returnedOrderSn;
    }

    public String getReturnedOrderSn() {
        return returnedOrderSn;
    }

    public void readFromParcel(Parcel in) {
        this.returnedOrderSn = in.readString();
    }

    public void setReturnedOrderSn(String returnedOrderSn) {
        this.returnedOrderSn = returnedOrderSn;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass state must be written first because the Parcel constructor calls
        // super(in) before reading the string; writing the string first would shift every read
        // that follows.
        super.writeToParcel(dest, flags);
        dest.writeString(this.returnedOrderSn);
    }

    public CancelOrderReturnBeanParam() {
    }

    protected CancelOrderReturnBeanParam(Parcel in) {
        super(in);
        this.returnedOrderSn = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CancelOrderReturnBeanParam> CREATOR = new Parcelable.Creator<CancelOrderReturnBeanParam>() {
        @Override
        public CancelOrderReturnBeanParam createFromParcel(Parcel source) {
            return new CancelOrderReturnBeanParam(source);
        }

        @Override
        public CancelOrderReturnBeanParam[] newArray(int size) {
            return new CancelOrderReturnBeanParam[size];
        }
    };
}
