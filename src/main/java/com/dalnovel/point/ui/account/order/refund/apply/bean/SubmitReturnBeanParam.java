/*
 * Request body for submitting a return application: the order number plus the list of goods items
 * being returned. It extends RequestParams. Both writeToParcel and the Parcel constructor handle
 * the parent's state first, then the item list, then orderSn. Each item in the list is rebuilt
 * through SubmitReturnItemBean.CREATOR.
 */
package com.dalnovel.point.ui.account.order.refund.apply.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

import java.util.List;

/**
 * Request parameters for submitting a return application.
 */
public class SubmitReturnBeanParam extends RequestParams {

    private List< SubmitReturnItemBean > returnApplicationItems;
    private String orderSn;

    public String getOrderSn() {
        return orderSn;
    }

    public List< SubmitReturnItemBean > getReturnApplicationItems() {
        return returnApplicationItems;
    }

    /**
     * Reads the item list through SubmitReturnItemBean.CREATOR, then orderSn.
     */
    public void readFromParcel(Parcel source) {
        this.returnApplicationItems = source.createTypedArrayList(SubmitReturnItemBean.CREATOR);
        this.orderSn = source.readString();
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setReturnApplicationItems(List< SubmitReturnItemBean > returnApplicationItems) {
        this.returnApplicationItems = returnApplicationItems;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first because the Parcel constructor calls super(in) before it
        // reads this class's own fields.
        super.writeToParcel(dest, flags);
        // A null list is written as a -1 length marker, which createTypedArrayList turns back into
        // null rather than an empty list.
        dest.writeTypedList(this.returnApplicationItems);
        dest.writeString(this.orderSn);
    }

    public SubmitReturnBeanParam() {
    }

    protected SubmitReturnBeanParam(Parcel in) {
        super(in);
        this.returnApplicationItems = in.createTypedArrayList(SubmitReturnItemBean.CREATOR);
        this.orderSn = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator< SubmitReturnBeanParam > CREATOR = new Parcelable.Creator< SubmitReturnBeanParam >() {
        @Override
        public SubmitReturnBeanParam createFromParcel(Parcel source) {
            return new SubmitReturnBeanParam(source);
        }

        @Override
        public SubmitReturnBeanParam[] newArray(int size) {
            return new SubmitReturnBeanParam[size];
        }
    };
}
