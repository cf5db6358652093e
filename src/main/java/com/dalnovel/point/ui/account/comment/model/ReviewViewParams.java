/*
 * Carries an order id as navigation parameters that can be packed into an Android Parcel and
 * rebuilt. The parent class's fields are written and read first, then the order id, so the writing
 * method and the Parcel constructor must keep the same order.
 */
package com.dalnovel.point.ui.account.comment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class ReviewViewParams extends ViewParamsModel {
    private long orderId;

    public ReviewViewParams(long orderId) {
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
     * Leaves orderId at 0 until setOrderId is called.
     */
    public ReviewViewParams() {
    }

    protected ReviewViewParams(Parcel in) {
        super(in);
        this.orderId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The system rebuilds instances through the Parcel constructor when it unpacks them.
     */
    public static final Parcelable.Creator<ReviewViewParams> CREATOR = new Parcelable.Creator<ReviewViewParams>() {
        @Override
        public ReviewViewParams createFromParcel(Parcel source) {
            return new ReviewViewParams(source);
        }

        @Override
        public ReviewViewParams[] newArray(int size) {
            return new ReviewViewParams[size];
        }
    };
}
