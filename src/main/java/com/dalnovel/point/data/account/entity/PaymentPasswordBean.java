/*
 * Describes a user's payment-password status: a sign-up type string, an int flag for whether a
 * payment password exists, and a phone country code string. The three fields go into a Parcel in
 * that order, and the protected constructor reads them back in the same sequence: string, int,
 * string.
 */
package com.dalnovel.point.data.account.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

/**
 * Desc : 付款密码
 */
@SuppressLint("ParcelCreator")
public class PaymentPasswordBean extends BaseParcelableBean {

    /**
     * 构造方法
     */
    public PaymentPasswordBean() {
    }


    //用户注册类型
    private String userSignType;

    //是否有付款密码
    private int havePassword;

    //电话号码中的国家或地区代码号
    private String phoneCountryCode;

    /**
     * Returned as the raw int. This class defines no mapping from the value to yes or no, so
     * callers compare it themselves.
     */
    public int getHavePassword() {
        return havePassword;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public String getUserSignType() {
        return userSignType;
    }

    public void setHavePassword(int havePassword) {
        this.havePassword = havePassword;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public void setUserSignType(String userSignType) {
        this.userSignType = userSignType;
    }

    /**
     * Writes userSignType, havePassword and phoneCountryCode. Changing this order without changing
     * the constructor would read the strings into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userSignType);
        dest.writeInt(this.havePassword);
        dest.writeString(this.phoneCountryCode);
    }

    protected PaymentPasswordBean(Parcel in) {
        this.userSignType = in.readString();
        this.havePassword = in.readInt();
        this.phoneCountryCode = in.readString();
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray only allocates null
     * slots.
     */
    public static final Parcelable.Creator<PaymentPasswordBean> CREATOR = new Parcelable.Creator<PaymentPasswordBean>() {
        @Override
        public PaymentPasswordBean createFromParcel(Parcel source) {
            return new PaymentPasswordBean(source);
        }

        @Override
        public PaymentPasswordBean[] newArray(int size) {
            return new PaymentPasswordBean[size];
        }
    };
}
