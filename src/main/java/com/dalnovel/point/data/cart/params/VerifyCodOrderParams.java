/*
 * Carries an order id, a phone number and an optional code string, and parcels them. Two
 * constructors cover the cases with and without the code. The three fields travel after the
 * RequestParams part in long, string, string order.
 */
package com.dalnovel.point.data.cart.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

/**
 * @Description :  验证 COD 短信验证码
 */

public class VerifyCodOrderParams extends RequestParams {

    private long orderId;
    private String codCheckPhone;
    private String verifyNum;

    public String getCodCheckPhone() {
        return codCheckPhone;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getVerifyNum() {
        return verifyNum;
    }

    public void setCodCheckPhone(String codCheckPhone) {
        this.codCheckPhone = codCheckPhone;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setVerifyNum(String verifyNum) {
        this.verifyNum = verifyNum;
    }

    public VerifyCodOrderParams(long orderId, String codCheckPhone, String verifyNum) {
        this.orderId = orderId;
        this.codCheckPhone = codCheckPhone;
        this.verifyNum = verifyNum;
    }

    /**
     * Leaves verifyNum null; writeString and readString carry that null through a parcel round
     * trip, so the receiving side also sees null.
     */
    public VerifyCodOrderParams(long orderId, String codCheckPhone) {
        this.orderId = orderId;
        this.codCheckPhone = codCheckPhone;
    }

    /**
     * orderId is 0 and both strings are null until the setters run.
     */
    public VerifyCodOrderParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.orderId);
        dest.writeString(this.codCheckPhone);
        dest.writeString(this.verifyNum);
    }

    /**
     * Both strings are read with readString in the order written; reversing them would swap the
     * phone and the code without any error.
     */
    protected VerifyCodOrderParams(Parcel in) {
        super(in);
        this.orderId = in.readLong();
        this.codCheckPhone = in.readString();
        this.verifyNum = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<VerifyCodOrderParams> CREATOR = new Parcelable.Creator<VerifyCodOrderParams>() {
        @Override
        public VerifyCodOrderParams createFromParcel(Parcel source) {
            return new VerifyCodOrderParams(source);
        }

        @Override
        public VerifyCodOrderParams[] newArray(int size) {
            return new VerifyCodOrderParams[size];
        }
    };
}
