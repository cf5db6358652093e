/*
 * Collects an order id plus card and payment choices for an online payment request and makes them
 * Parcelable. Instances start empty from the no-argument constructor and are filled through
 * setters. writeToParcel and the public Parcel constructor then move the ten fields in one shared
 * order after the RequestParams part, so adding or moving a field needs the same change in both.
 */
package com.dalnovel.point.data.cart.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

/**
 * @Description : 线上支付参数
 */

public class OnlinePayParams extends RequestParams{

    private long orderId;
    /**
     * paymentId, cardId and installments are Integer rather than int so that an unset value stays
     * null; writeValue records a type tag with each, and readValue restores null as null.
     */
    private Integer paymentId;
    /**
     * The card number and expiry parts are kept as Strings exactly as set; writeString and
     * readString carry null through unchanged.
     */
    private String cardNo;
    private String expirationMonth;
    private String expirationYear;
    private String cvv;
    private String firstName;
    private String lastName;
    private Integer cardId;
    private Integer installments;

    /**
     * Leaves orderId at 0 and every other field null.
     */
    public OnlinePayParams() {
    }

    public Integer getCardId() {
        return cardId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCvv() {
        return cvv;
    }

    public String getExpirationMonth() {
        return expirationMonth;
    }

    public String getExpirationYear() {
        return expirationYear;
    }

    public String getFirstName() {
        return firstName;
    }

    public Integer getInstallments() {
        return installments;
    }

    public String getLastName() {
        return lastName;
    }

    public long getOrderId() {
        return orderId;
    }

    public Integer getPaymentId() {
        return paymentId;
    }

    public void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setExpirationMonth(String expirationMonth) {
        this.expirationMonth = expirationMonth;
    }

    public void setExpirationYear(String expirationYear) {
        this.expirationYear = expirationYear;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setInstallments(Integer installments) {
        this.installments = installments;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPaymentId(Integer paymentId) {
        this.paymentId = paymentId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.orderId);
        dest.writeValue(this.paymentId);
        dest.writeString(this.cardNo);
        dest.writeString(this.expirationMonth);
        dest.writeString(this.expirationYear);
        dest.writeString(this.cvv);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeValue(this.cardId);
        dest.writeValue(this.installments);
    }

    /**
     * Unlike the other classes in this package, this Parcel constructor is public, so it can be
     * called directly as well as through CREATOR.
     */
    public OnlinePayParams(Parcel in) {
        super(in);
        this.orderId = in.readLong();
        // The cast is unchecked at compile time; if the parcel bytes do not line up with
        // writeToParcel, the read yields a different type and fails with ClassCastException.
        this.paymentId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cardNo = in.readString();
        this.expirationMonth = in.readString();
        this.expirationYear = in.readString();
        this.cvv = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.cardId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.installments = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OnlinePayParams> CREATOR = new Parcelable.Creator<OnlinePayParams>() {
        @Override
        public OnlinePayParams createFromParcel(Parcel source) {
            return new OnlinePayParams(source);
        }

        @Override
        public OnlinePayParams[] newArray(int size) {
            return new OnlinePayParams[size];
        }
    };
}
