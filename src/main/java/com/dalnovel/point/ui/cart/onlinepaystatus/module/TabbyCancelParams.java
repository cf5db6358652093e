/*
 * Request parameters for cancelling a Tabby order, holding just the order id. It parcels the
 * RequestParams data first, then orderId, and the Parcel constructor reads them back in that
 * order.
 */
package com.dalnovel.point.ui.cart.onlinepaystatus.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class TabbyCancelParams extends RequestParams {


    public static final Parcelable.Creator<TabbyCancelParams> CREATOR = new Parcelable.Creator<TabbyCancelParams>() {
        @Override
        public TabbyCancelParams[] newArray(int size) {
            return new TabbyCancelParams[size];
        }

        @Override
        public TabbyCancelParams createFromParcel(Parcel source) {
            return new TabbyCancelParams(source);
        }
    };
    /**
     * Stored as a String here, while OnlinePayStatusParam keeps its order id as a long.
     */
    String orderId;

    public TabbyCancelParams(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.orderId);
    }

    /**
     * super(in) must come first to consume the RequestParams data written by super.writeToParcel.
     */
    protected TabbyCancelParams(Parcel in) {
        super(in);
        this.orderId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
