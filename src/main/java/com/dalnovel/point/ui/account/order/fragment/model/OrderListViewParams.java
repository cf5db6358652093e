/*
 * Carries an order status value as a parcelable view-parameter model. The parent's fields are
 * written first and the status int last, and the Parcel constructor reads them back in that same
 * order.
 */
package com.dalnovel.point.ui.account.order.fragment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class OrderListViewParams extends ViewParamsModel {


    public OrderListViewParams(int orderState){
        this.orderStatus = orderState;
    }

    private int orderStatus;

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderState) {
        this.orderStatus = orderState;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.orderStatus);
    }

    /**
     * The no-argument form leaves orderStatus at the int default of 0.
     */
    public OrderListViewParams() {

    }

    protected OrderListViewParams(Parcel in) {
        // The parent must consume its own fields before the status is read, mirroring
        // writeToParcel; reading in a different order would shift every value.
        super(in);
        this.orderStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OrderListViewParams> CREATOR = new Parcelable.Creator<OrderListViewParams>() {
        @Override
        public OrderListViewParams createFromParcel(Parcel source) {
            return new OrderListViewParams(source);
        }

        @Override
        public OrderListViewParams[] newArray(int size) {
            return new OrderListViewParams[size];
        }
    };
}
