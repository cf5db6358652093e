/*
 * Carries the SMS code and the two payment-password entries as a request body, and can be written
 * to and restored from a Parcel. The parcel layout is the superclass fields followed by three
 * strings.
 */
package com.dalnovel.point.ui.account.wallet.paymentpassword;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class PaymentPasswordRequest extends RequestParams {

    private String verifyMessage;
    private String paymentPassword;
    private String paymentPasswordSecond;

    public PaymentPasswordRequest() {
    }

    /**
     * The arguments are taken in the order verification code, password, confirmation. The
     * presenter passes the SMS code as the first one.
     */
    public PaymentPasswordRequest(String verifyMessage, String paymentPassword, String paymentPasswordSecond) {
        this.verifyMessage = verifyMessage;
        this.paymentPassword = paymentPassword;
        this.paymentPasswordSecond = paymentPasswordSecond;
    }


    public String getPaymentPassword() {
        return paymentPassword;
    }

    public String getPaymentPasswordSecond() {
        return paymentPasswordSecond;
    }

    public String getVerifyMessage() {
        return verifyMessage;
    }

    public void setPaymentPassword(String paymentPassword) {
        this.paymentPassword = paymentPassword;
    }

    public void setPaymentPasswordSecond(String paymentPasswordSecond) {
        this.paymentPasswordSecond = paymentPasswordSecond;
    }

    public void setVerifyMessage(String verifyMessage) {
        this.verifyMessage = verifyMessage;
    }

    public static final Parcelable.Creator<PaymentPasswordRequest> CREATOR = new Parcelable.Creator<PaymentPasswordRequest>() {
        @Override
        public PaymentPasswordRequest createFromParcel(Parcel source) {
            return new PaymentPasswordRequest(source);
        }

        @Override
        public PaymentPasswordRequest[] newArray(int size) {
            return new PaymentPasswordRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.verifyMessage);
        dest.writeString(this.paymentPassword);
        dest.writeString(this.paymentPasswordSecond);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them. The CREATOR uses this
     * constructor to rebuild the request.
     */
    public PaymentPasswordRequest(Parcel in) {
        super(in);
        this.verifyMessage = in.readString();
        this.paymentPassword = in.readString();
        this.paymentPasswordSecond = in.readString();
    }
}
