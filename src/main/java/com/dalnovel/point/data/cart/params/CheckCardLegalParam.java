/*
 * Request parameters carrying a card number string and a nullable Integer payment id, parcelled
 * after the base RequestParams fields. Both fields have package access, so classes in this package
 * can read them directly as well as through the getters.
 */
package com.dalnovel.point.data.cart.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class CheckCardLegalParam extends RequestParams {
    String cardNo;
    Integer paymentId;

    public String getCardNo() {
        return cardNo;
    }

    public Integer getPaymentId() {
        return paymentId;
    }

    /**
     * Overwrites both fields in place. It reads a string and then a boxed value from the parcel's
     * current position, and only these two fields.
     */
    public void readFromParcel(Parcel source) {
        this.cardNo = source.readString();
        this.paymentId = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setPaymentId(Integer paymentId) {
        this.paymentId = paymentId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.cardNo);
        // writeValue tags the Integer with its type, so a null paymentId is written and read back
        // as null. writeInt would fail here on unboxing.
        dest.writeValue(this.paymentId);
    }

    public CheckCardLegalParam(String cardNo, Integer paymentId) {
        this.cardNo = cardNo;
        this.paymentId = paymentId;
    }

    public CheckCardLegalParam() {
    }

    protected CheckCardLegalParam(Parcel in) {
        super(in);
        this.cardNo = in.readString();
        // readValue returns Object, hence the cast; only a boxed Integer or null is expected here.
        this.paymentId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CheckCardLegalParam> CREATOR = new Parcelable.Creator<CheckCardLegalParam>() {
        @Override
        public CheckCardLegalParam[] newArray(int size) {
            return new CheckCardLegalParam[size];
        }

        @Override
        public CheckCardLegalParam createFromParcel(Parcel source) {
            return new CheckCardLegalParam(source);
        }
    };
}
