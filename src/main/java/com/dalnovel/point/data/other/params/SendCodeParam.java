/*
 * Collects a phone number, a country code and an integer SMS type for a verification code request,
 * and writes them to and reads them from an Android Parcel after the base RequestParams fields.
 */
package com.dalnovel.point.data.other.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class SendCodeParam extends RequestParams {

    public static final Parcelable.Creator<SendCodeParam> CREATOR = new Parcelable.Creator<SendCodeParam>() {

        @Override
        public SendCodeParam[] newArray(int size) {
            return new SendCodeParam[size];
        }

        @Override
        public SendCodeParam createFromParcel(Parcel source) {
            return new SendCodeParam(source);
        }
    };

    /**
     * 手机号
     */
    private String userPhone;

    /**
     * 短信类型
     */
    private int smsType;

    /**
     * 国家编码
     */
    private String phoneCountryCode;

    /**
     * Leaves smsType at 0 and both strings null until the setters are called.
     */
    public SendCodeParam() {
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public int getSmsType() {
        return smsType;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public void setSmsType(int smsType) {
        this.smsType = smsType;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order here is string, int, string, and the Parcel constructor mirrors it. Reads are
        // positional, so moving the int would make readString and readInt consume each other's
        // bytes.
        dest.writeString(this.userPhone);
        dest.writeInt(this.smsType);
        dest.writeString(this.phoneCountryCode);
    }

    protected SendCodeParam(Parcel in) {
        super(in);
        this.userPhone = in.readString();
        this.smsType = in.readInt();
        this.phoneCountryCode = in.readString();
    }
}
