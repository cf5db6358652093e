/*
 * Parcelable screen parameters holding a single primitive order id on top of the ViewParamsModel
 * base data. The id is set by the constructor or the setter, written after the base part, and read
 * back in that order by the Parcel constructor that CREATOR calls.
 */
package com.dalnovel.point.ui.account.order.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class OrderDetailsViewParams extends ViewParamsModel {



    /**
     * Primitive, so an instance made with the no-argument constructor carries 0 until setOrderId
     * is called.
     */
    private  long orderId;


    public OrderDetailsViewParams(long orderId) {
super();
        this.orderId = orderId;

    }

    public long getOrderId() {
        return orderId;
    }
    public OrderDetailsViewParams(){}

    protected OrderDetailsViewParams(Parcel in) {
        super(in);
        this.orderId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.orderId);
    }

    public static final Parcelable.Creator<OrderDetailsViewParams> CREATOR = new Parcelable.Creator<OrderDetailsViewParams>() {
        @Override
        public OrderDetailsViewParams createFromParcel(Parcel source) {
            return new OrderDetailsViewParams(source);
        }

        @Override
        public OrderDetailsViewParams[] newArray(int size) {
            return new OrderDetailsViewParams[size];
        }
    };
    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
