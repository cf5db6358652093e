/*
 * Bundles an order id with a phone number and its country code for a request about that order, and
 * makes the bundle Parcelable. The three fields are written after the RequestParams part and read
 * back in the same long, string, string order.
 */
package com.dalnovel.point.data.cart.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

/**
 * @Description : 货到付款 Request
 */

public class SendCodSmsParams extends RequestParams{

    private long orderId;
    private String codCheckPhone;
    /**
     * Kept apart from codCheckPhone, so callers pass the number and its country code separately
     * rather than joined.
     */
    private String phoneCountryCode;

    public String getCodCheckPhone() {
        return codCheckPhone;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public void setCodCheckPhone(String codCheckPhone) {
        this.codCheckPhone = codCheckPhone;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    /**
     * Copies all three values as given; the phone strings are neither trimmed nor checked here.
     */
    public SendCodSmsParams(long orderId, String codCheckPhone, String phoneCountryCode) {

        this.orderId = orderId;
        this.codCheckPhone = codCheckPhone;
        this.phoneCountryCode = phoneCountryCode;
    }

    /**
     * orderId is 0 and both strings are null until set.
     */
    public SendCodSmsParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.orderId);
        dest.writeString(this.codCheckPhone);
        dest.writeString(this.phoneCountryCode);
    }

    /**
     * Reads in exactly the order writeToParcel writes; swapping the two string reads would
     * silently exchange the phone and the country code, because both are plain strings.
     */
    protected SendCodSmsParams(Parcel in) {
        super(in);
        this.orderId = in.readLong();
        this.codCheckPhone = in.readString();
        this.phoneCountryCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SendCodSmsParams> CREATOR = new Parcelable.Creator<SendCodSmsParams>() {
        @Override
        public SendCodSmsParams createFromParcel(Parcel source) {
            return new SendCodSmsParams(source);
        }

        @Override
        public SendCodSmsParams[] newArray(int size) {
            return new SendCodSmsParams[size];
        }
    };
}
