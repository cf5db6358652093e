/*
 * Request parameter carrying one order serial string, parcelable on top of RequestParams, with the
 * parent fields written first and orderSn last.
 */
package com.dalnovel.point.ui.recharge.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class QueryPayResultBeanParam extends RequestParams {
    public static final Parcelable.Creator<QueryPayResultBeanParam> CREATOR = new Parcelable.Creator<QueryPayResultBeanParam>() {

        @Override
        public QueryPayResultBeanParam createFromParcel(Parcel parcel) {
            return new QueryPayResultBeanParam(parcel);
        }

        @Override
        public QueryPayResultBeanParam[] newArray(int size) {
            return new QueryPayResultBeanParam[size];
        }
    };
    private String orderSn;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getOrderSn() {
        return this.orderSn;
    }

    /**
     * Reads only orderSn and expects the parcel to be positioned past the parent fields.
     */
    public void readFromParcel(Parcel parcel) {
        this.orderSn = parcel.readString();
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Written after the parent fields; the Parcel constructor reads it only after
        // super(parcel). A null orderSn round-trips as null.
        parcel.writeString(this.orderSn);
    }

    public QueryPayResultBeanParam(String orderSn) {
        this.orderSn = orderSn;
    }

    protected QueryPayResultBeanParam(Parcel parcel) {
        super(parcel);
        this.orderSn = parcel.readString();
    }
}
