/*
 * Holds a single order id as request parameters and parcels it. The parent fields are written
 * first and then the id as a long, and the Parcel constructor used by CREATOR reads them in the
 * same order.
 */
package com.dalnovel.point.data.account.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

/**
 * Get Order Detail网络请求参数封装类
 *
 */

public class GetOrderDetailParams extends RequestParams {
    /**
     * 订单ID
     */
    private long orderId;

    public GetOrderDetailParams(long orderId) {
        super();

        this.orderId = orderId;
    }

    /*************************** get/set ***************************/
    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    /*************************** writeToParcel && CREATOR***************************/
    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

        out.writeLong(this.orderId);
    }

    /**
     * Leaves orderId at 0 until setOrderId is called.
     */
    public GetOrderDetailParams() {
    }

    protected GetOrderDetailParams(Parcel in) {
        super(in);

        // Must follow super(in), because writeToParcel puts the parent data ahead of the id.
        this.orderId = in.readLong();
    }

    public static final Parcelable.Creator<GetOrderDetailParams> CREATOR = new Parcelable.Creator<GetOrderDetailParams>() {
        @Override
        public GetOrderDetailParams createFromParcel(Parcel source) {
            return new GetOrderDetailParams(source);
        }

        @Override
        public GetOrderDetailParams[] newArray(int size) {
            return new GetOrderDetailParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
