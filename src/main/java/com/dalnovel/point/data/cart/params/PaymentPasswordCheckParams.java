/*
 * Holds one payment password string as RequestParams and moves it through a Parcel, writing and
 * reading it right after the RequestParams fields.
 */
package com.dalnovel.point.data.cart.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class PaymentPasswordCheckParams extends RequestParams{

    private String paymentPassword;

    public String getPaymentPassword() {
        return paymentPassword;
    }

    public void setPaymentPassword(String paymentPassword) {
        this.paymentPassword = paymentPassword;
    }

    /**
     * Stores the string as given; null is allowed and survives parceling, since writeString and
     * readString carry null.
     */
    public PaymentPasswordCheckParams(String paymentPassword) {
        this.paymentPassword = paymentPassword;
    }

    /**
     * Leaves paymentPassword null until the setter is used.
     */
    public PaymentPasswordCheckParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.paymentPassword);
    }

    protected PaymentPasswordCheckParams(Parcel in) {
        super(in);
        this.paymentPassword = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses this Creator to rebuild instances; it delegates to the protected constructor.
     */
    public static final Parcelable.Creator<PaymentPasswordCheckParams> CREATOR = new Parcelable.Creator<PaymentPasswordCheckParams>() {
        @Override
        public PaymentPasswordCheckParams createFromParcel(Parcel source) {
            return new PaymentPasswordCheckParams(source);
        }

        @Override
        public PaymentPasswordCheckParams[] newArray(int size) {
            return new PaymentPasswordCheckParams[size];
        }
    };
}
