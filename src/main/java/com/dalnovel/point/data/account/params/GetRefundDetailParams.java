/*
 * Holds a single returned-order id as request parameters and parcels it, writing the parent fields
 * and then the id as a long. The Parcel constructor used by CREATOR reads them back in that order.
 */
package com.dalnovel.point.data.account.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

/**
 * Get Refund Detail网络请求参数封装类
 *
 */

public class GetRefundDetailParams extends RequestParams {
    /**
     * 退货单ID
     */
    private long returnedOrderId;

    public GetRefundDetailParams(long returnedOrderId) {
        super();

        this.returnedOrderId = returnedOrderId;
    }

    public long getReturnedOrderId() {
        return returnedOrderId;
    }

    public void setReturnedOrderId(long returnedOrderId) {
        this.returnedOrderId = returnedOrderId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

        out.writeLong(this.returnedOrderId);
    }

    /**
     * Leaves returnedOrderId at 0 until setReturnedOrderId fills it.
     */
    public GetRefundDetailParams() {
    }

    protected GetRefundDetailParams(Parcel in) {
        super(in);

        // Read after super(in) to match the write order; any other order would read parent data as
        // the id.
        this.returnedOrderId = in.readLong();
    }

    public static final Parcelable.Creator<GetRefundDetailParams> CREATOR = new Parcelable.Creator<GetRefundDetailParams>() {
        @Override
        public GetRefundDetailParams createFromParcel(Parcel source) {
            return new GetRefundDetailParams(source);
        }

        @Override
        public GetRefundDetailParams[] newArray(int size) {
            return new GetRefundDetailParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
