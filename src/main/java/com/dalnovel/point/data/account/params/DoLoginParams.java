/*
 * Request parameters shared by registration and login, holding a phone number, a num string, a
 * phone country code and a verifyType. writeToParcel and the protected constructor move these four
 * values after the RequestParams base fields in declaration order. CREATOR rebuilds instances from
 * that parcel.
 */
package com.dalnovel.point.data.account.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

/**
 * 功能描述: 注册和登陆参数
 */

public class DoLoginParams extends RequestParams {

    private String userPhone;
    private String num;
    private String phoneCountryCode;
    private int verifyType;

    /**
     * Sets only phone and num. phoneCountryCode stays null and verifyType stays 0 until their
     * setters are called.
     */
    public DoLoginParams(String userPhone, String num) {
        this.userPhone = userPhone;
        this.num = num;
    }

    public String getNum() {
        return num;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public int getVerifyType() {
        return verifyType;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userPhone);
        dest.writeString(this.num);
        dest.writeString(this.phoneCountryCode);
        // verifyType is a primitive int and is written last. When unset it parcels as 0, which the
        // reader cannot tell apart from an explicit 0.
        dest.writeInt(this.verifyType);
    }

    public DoLoginParams() {
    }

    protected DoLoginParams(Parcel in) {
        super(in);
        // Reads in the write sequence after super(in), and a null country code comes back as null.
        this.userPhone = in.readString();
        this.num = in.readString();
        this.phoneCountryCode = in.readString();
        this.verifyType = in.readInt();
    }

    public static final Parcelable.Creator<DoLoginParams> CREATOR = new Parcelable.Creator<DoLoginParams>() {
        @Override
        public DoLoginParams createFromParcel(Parcel source) {
            return new DoLoginParams(source);
        }

        @Override
        public DoLoginParams[] newArray(int size) {
            return new DoLoginParams[size];
        }
    };
}
