/*
 * Carries a tab index as view parameters that can travel through a Parcel. writeToParcel writes
 * the superclass data first and the int after it, and the Parcel constructor reads them back in
 * that same order, so the two must stay in step.
 */
package com.dalnovel.point.ui.account.order.container.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class OrderContainerViewParams extends ViewParamsModel {
    /**
     * Defaults to 0 when setTabPosition is never called.
     */
    private int tabPosition;

    public static final Parcelable.Creator<OrderContainerViewParams> CREATOR = new Parcelable.Creator<OrderContainerViewParams>() {
        public OrderContainerViewParams createFromParcel(Parcel source) {
            return new OrderContainerViewParams(source);
        }

        public OrderContainerViewParams[] newArray(int size) {
            return new OrderContainerViewParams[size];
        }
    };

    public OrderContainerViewParams() {

    }

    public int getTabPosition() {
        return tabPosition;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.tabPosition);
    }

    /**
     * Used only by CREATOR; super(in) must run first so the superclass consumes its own data
     * before the int is read.
     */
    protected OrderContainerViewParams(Parcel in) {
        super(in);
        this.tabPosition = in.readInt();
    }
}
