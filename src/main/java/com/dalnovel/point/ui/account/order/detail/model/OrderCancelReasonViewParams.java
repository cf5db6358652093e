/*
 * Carries an order's id, serial number and list of return reason options between screens as a
 * Parcelable, on top of the ViewParamsModel base data. Values arrive through the full constructor
 * or the setters. writeToParcel writes the base part and then the three fields, and CREATOR
 * rebuilds an instance through the Parcel constructor, which reads them back in that same order.
 */
package com.dalnovel.point.ui.account.order.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.data.account.entity.ReturnReasonOption;

import java.util.List;

public class OrderCancelReasonViewParams extends ViewParamsModel {

    /**
     * Boxed so that an absent id can be null; it is written with writeValue and read back with
     * readValue, which keeps a null through the parcel.
     */
    private Long orderId;
    private String orderSn;

    public Long getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public List<ReturnReasonOption> getReturnReasonOptions() {
        return returnReasonOptions;
    }

    private List<ReturnReasonOption> returnReasonOptions;

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setReturnReasonOptions(List<ReturnReasonOption> returnReasonOptions) {
        this.returnReasonOptions = returnReasonOptions;
    }

    public OrderCancelReasonViewParams(){}


    public OrderCancelReasonViewParams(Long orderId, String orderSn, List<ReturnReasonOption> returnReasonOptions) {
        this.orderId = orderId;
        this.orderSn = orderSn;
        this.returnReasonOptions = returnReasonOptions;
    }

    /**
     * Must read in exactly the order writeToParcel writes: base fields first via super, then id,
     * serial number and the typed option list. Swapping any two would misalign every later read.
     */
    protected OrderCancelReasonViewParams(Parcel in) {
        super(in);
        this.orderId = (Long) in.readValue(Long.class.getClassLoader());
        this.orderSn = in.readString();
        this.returnReasonOptions = in.createTypedArrayList(ReturnReasonOption.CREATOR);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.orderId);
        dest.writeString(this.orderSn);
        dest.writeTypedList(this.returnReasonOptions);
    }

    public void readFromParcel(Parcel source) {
        this.orderId = (Long) source.readValue(Long.class.getClassLoader());
        this.orderSn = source.readString();
        this.returnReasonOptions = source.createTypedArrayList(ReturnReasonOption.CREATOR);
    }

    /**
     * The platform uses this to rebuild instances from a parcel; each call delegates to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<OrderCancelReasonViewParams> CREATOR = new Parcelable.Creator<OrderCancelReasonViewParams>() {
        @Override
        public OrderCancelReasonViewParams createFromParcel(Parcel source) {
            return new OrderCancelReasonViewParams(source);
        }

        @Override
        public OrderCancelReasonViewParams[] newArray(int size) {
            return new OrderCancelReasonViewParams[size];
        }
    };
}
