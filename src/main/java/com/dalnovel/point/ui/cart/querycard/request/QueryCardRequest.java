/*
 * Request parameters that add a payment id to the fields of RequestParams and can be written to
 * and rebuilt from a Parcel.
 */
package com.dalnovel.point.ui.cart.querycard.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class QueryCardRequest extends RequestParams {

    private String paymentId;

    public QueryCardRequest() {
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first and paymentId last. The constructor below reads them in the same
        // order through super(in), so the two must change together.
        super.writeToParcel(dest, flags);
        dest.writeString(this.paymentId);
    }

    public QueryCardRequest(Parcel in) {
        super(in);
        this.paymentId = in.readString();
    }

    public static final Parcelable.Creator<QueryCardRequest> CREATOR = new Parcelable.Creator<QueryCardRequest>() {
        @Override
        public QueryCardRequest[] newArray(int size) {
            return new QueryCardRequest[size];
        }

        @Override
        public QueryCardRequest createFromParcel(Parcel source) {
            return new QueryCardRequest(source);
        }
    };
}
