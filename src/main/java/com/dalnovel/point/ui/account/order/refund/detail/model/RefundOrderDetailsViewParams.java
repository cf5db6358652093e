/*
 * Carries the returned order id into the detail screen as Parcelable view params. writeToParcel
 * writes the parent's fields and then the id, and the Parcel constructor reads them back in that
 * same order, so the two must always change together. CREATOR rebuilds instances through that
 * constructor.
 */
package com.dalnovel.point.ui.account.order.refund.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class RefundOrderDetailsViewParams extends ViewParamsModel {
    /**
     * 退货订单id
     */
    private long orderId;

    public RefundOrderDetailsViewParams(long orderId) {
        this.orderId = orderId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.orderId);
    }

    /**
     * Leaves orderId at 0 when no id is given.
     */
    public RefundOrderDetailsViewParams() {
    }

    protected RefundOrderDetailsViewParams(Parcel in) {
        super(in);
        this.orderId = in.readLong();
    }

    public static final Parcelable.Creator<RefundOrderDetailsViewParams> CREATOR = new Parcelable.Creator<RefundOrderDetailsViewParams>() {
        @Override
        public RefundOrderDetailsViewParams createFromParcel(Parcel source) {
            return new RefundOrderDetailsViewParams(source);
        }

        @Override
        public RefundOrderDetailsViewParams[] newArray(int size) {
            return new RefundOrderDetailsViewParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
