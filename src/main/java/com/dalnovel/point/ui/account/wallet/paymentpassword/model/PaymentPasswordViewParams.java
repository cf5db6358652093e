/*
 * Holds the arguments for the payment-password screen: a user sign type, a phone country code and
 * an integer flag named first. They travel as a Parcelable on top of the ViewParamsModel base. The
 * two-argument constructor fills the strings and leaves first at its default of 0 until setFirst
 * is called. The no-argument constructor leaves both strings null. writeToParcel and the protected
 * Parcel constructor must keep the same order: base fields, then userSignType, phoneCountryCode
 * and first. The CREATOR rebuilds instances through that constructor.
 */
package com.dalnovel.point.ui.account.wallet.paymentpassword.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class PaymentPasswordViewParams extends ViewParamsModel {

    private String userSignType;
    private String phoneCountryCode;
    /**
     * Defaults to 0 and is changed only through setFirst or by restoring from a parcel.
     */
    private int first;

    public PaymentPasswordViewParams(String userSignType, String phoneCountryCode) {
        super();
        this.userSignType = userSignType;
        this.phoneCountryCode = phoneCountryCode;
    }

    public int getFirst() {
        return first;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public String getUserSignType() {
        return userSignType;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public void setUserSignType(String userSignType) {
        this.userSignType = userSignType;
    }

    public static final Parcelable.Creator<PaymentPasswordViewParams> CREATOR = new Parcelable.Creator<PaymentPasswordViewParams>() {
        @Override
        public PaymentPasswordViewParams createFromParcel(Parcel source) {
            return new PaymentPasswordViewParams(source);
        }

        @Override
        public PaymentPasswordViewParams[] newArray(int size) {
            return new PaymentPasswordViewParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor. For example, swapping the two string
        // writes would restore the country code into userSignType.
        super.writeToParcel(dest, flags);
        dest.writeString(this.userSignType);
        dest.writeString(this.phoneCountryCode);
        dest.writeInt(this.first);
    }

    public PaymentPasswordViewParams() {
    }

    /**
     * Protected, so outside this class and its package the CREATOR is the way to rebuild an
     * instance from a parcel.
     */
    protected PaymentPasswordViewParams(Parcel in) {
        super(in);
        this.userSignType = in.readString();
        this.phoneCountryCode = in.readString();
        this.first = in.readInt();
    }
}
