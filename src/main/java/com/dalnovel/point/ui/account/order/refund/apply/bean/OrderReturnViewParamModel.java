/*
 * Holds one order serial string on top of ViewParamsModel and makes it Parcelable, so it can be
 * put into a Bundle or Intent. CREATOR rebuilds it through the Parcel constructor, which reads the
 * superclass state first and then orderSn, the same order writeToParcel uses.
 */
package com.dalnovel.point.ui.account.order.refund.apply.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class OrderReturnViewParamModel extends ViewParamsModel {
    private String orderSn;

    public OrderReturnViewParamModel(String orderSn) {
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
        // Order matters here: superclass fields go first and orderSn goes last. The Parcel
        // constructor reads in exactly that sequence, so changing one side alone misaligns the
        // read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.orderSn);
    }
    public OrderReturnViewParamModel() {
    }

    protected OrderReturnViewParamModel(Parcel in) {
        super(in);
        this.orderSn = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OrderReturnViewParamModel> CREATOR = new Parcelable.Creator<OrderReturnViewParamModel>() {
        @Override
        public OrderReturnViewParamModel createFromParcel(Parcel source) {
            return new OrderReturnViewParamModel(source);
        }

        @Override
        public OrderReturnViewParamModel[] newArray(int size) {
            return new OrderReturnViewParamModel[size];
        }
    };
}
