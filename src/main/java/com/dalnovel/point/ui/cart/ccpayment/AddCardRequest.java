/*
 * Request body for adding a payment card: card number, CVV, expiry month and year, a payment id
 * and a card type. The presenter builds it with the four text fields already passed through
 * CardEncryptor.encrypt and hands it to RequestBuilder.toBody. It is also Parcelable: it writes
 * the RequestParams parent state first, then its own fields in a fixed order that the Parcel
 * constructor reads back.
 */
package com.dalnovel.point.ui.cart.ccpayment;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class AddCardRequest extends RequestParams {

    private String cardNo;
    private String cvvNo;
    private String expirationMonth;
    private int paymentId;
    private String expirationYear;
    private int cardType;
    public String getCardNo() {
        return cardNo;
    }
    public int getCardType() {
        return cardType;
    }
    public String getCvvNo() {
        return cvvNo;
    }
    public String getExpirationMonth() {
        return expirationMonth;
    }
    public String getExpirationYear() {
        return expirationYear;
    }
    public int getPaymentId() {
        return paymentId;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCvvNo(String cvvNo) {
        this.cvvNo = cvvNo;
    }

    public void setExpirationMonth(String expirationMonth) {
        this.expirationMonth = expirationMonth;
    }

    public void setExpirationYear(String expirationYear) {
        this.expirationYear = expirationYear;
    }

    public void setPaymentId(int paymentId) {
        this.paymentId = paymentId;
    }

    /**
     * The argument order differs from the field grouping: paymentId comes between the expiry month
     * and the expiry year. Misplacing one of the String arguments would still compile.
     */
    public AddCardRequest(String cardNo, String cvvNo, String expirationMonth, int paymentId, String expirationYear, int cardType) {
        this.cardNo = cardNo;
        this.cvvNo = cvvNo;
        this.expirationMonth = expirationMonth;
        this.paymentId = paymentId;
        this.expirationYear = expirationYear;
        this.cardType = cardType;
    }
    public AddCardRequest() {
    }

    /**
     * The write order here must match the read order in the Parcel constructor exactly, since
     * Parcel values carry no names; the parent state goes first because the Parcel constructor
     * calls super(in) before reading its own fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.cardNo);
        dest.writeString(this.cvvNo);
        dest.writeString(this.expirationMonth);
        dest.writeInt(this.paymentId);
        dest.writeString(this.expirationYear);
        dest.writeInt(this.cardType);
    }

    public AddCardRequest(Parcel in) {
        super(in);
        this.cardNo = in.readString();
        this.cvvNo = in.readString();
        this.expirationMonth = in.readString();
        this.paymentId = in.readInt();
        this.expirationYear = in.readString();
        this.cardType = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<AddCardRequest> CREATOR = new Parcelable.Creator<AddCardRequest>() {
        @Override
        public AddCardRequest[] newArray(int size) {
            return new AddCardRequest[size];
        }
        @Override
        public AddCardRequest createFromParcel(Parcel source) {
            return new AddCardRequest(source);
        }
    };
}
