/*
 * Request parameters that pair an order id with an external payment id, both as strings, and
 * parcel them after the fields of RequestParams. writeToParcel calls super first and the Parcel
 * constructor calls super(in) first, so the base fields always come before orderId and id in the
 * stream.
 */
package com.dalnovel.point.data.cart.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class CallBackPayPalParams extends RequestParams {

    private String orderId; // 下单返回的 orderId
    private String id; // paypal返回的 id

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public CallBackPayPalParams(String orderId, String id) {
        this.orderId = orderId;
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must run before the subclass writes, because in the Parcel constructor super(in)
        // consumes the base fields before orderId is read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.orderId);
        dest.writeString(this.id);
    }

    public CallBackPayPalParams() {
    }

    protected CallBackPayPalParams(Parcel in) {
        super(in);
        this.orderId = in.readString();
        this.id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CallBackPayPalParams> CREATOR = new Parcelable.Creator<CallBackPayPalParams>() {
        @Override
        public CallBackPayPalParams createFromParcel(Parcel source) {
            return new CallBackPayPalParams(source);
        }

        @Override
        public CallBackPayPalParams[] newArray(int size) {
            return new CallBackPayPalParams[size];
        }
    };
}
