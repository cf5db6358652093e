/*
 * Request parameters carrying a single order id. The class extends RequestParams, appends orderId
 * as a long after the parent's Parcel data, and is rebuilt through CREATOR.
 */
package com.dalnovel.point.ui.recharge.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class RepaymentBeanParam extends RequestParams {
    private long orderId;

    public RepaymentBeanParam(long orderId) {
        this.orderId = orderId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void readFromParcel(Parcel p) {
        // Reads just the long orderId at the current position and leaves the parent's fields
        // untouched.
        this.orderId = p.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super.writeToParcel runs first to match super(in) in the Parcel constructor, so the long
        // orderId is read back only after the parent's fields.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.orderId);
    }

    public RepaymentBeanParam() {
    }

    protected RepaymentBeanParam(Parcel in) {
        super(in);
        this.orderId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RepaymentBeanParam> CREATOR = new Parcelable.Creator<RepaymentBeanParam>() {
        @Override
        public RepaymentBeanParam createFromParcel(Parcel source) {
            return new RepaymentBeanParam(source);
        }

        @Override
        public RepaymentBeanParam[] newArray(int size) {
            return new RepaymentBeanParam[size];
        }
    };
}
