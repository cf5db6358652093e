/*
 * One country's settings, read through getters. The bean crosses screens as a Parcel, written by
 * writeToParcel and rebuilt by the Parcel constructor through CREATOR. The two must handle the
 * fields in the same order and with the same types, or the values shift into the wrong fields.
 */
package com.dalnovel.point.data.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

/**
 * A country the shop sells in, from the country configuration: its id, name and code, the
 * phone prefix with the length and pattern of local numbers, and its currency; passed between
 * screens as a Parcelable.
 */
public class CountryConfigBean extends BaseParcelableBean {
    private int countryId;
    private String countryName;
    private String countryCode;
    private String phoneCode;
    /**
     * The field holds 0 when it was never filled.
     */
    private int phoneLength;
    private String phoneReg;
    private String currency;

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public int getPhoneLength() {
        return phoneLength;
    }

    public String getPhoneReg() {
        return phoneReg;
    }

    public String getCurrency() {
        return currency;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(countryId);
        dest.writeString(countryName);
        dest.writeString(countryCode);
        dest.writeString(phoneCode);
        dest.writeInt(phoneLength);
        dest.writeString(phoneReg);
        dest.writeString(currency);
    }

    /**
     * Leaves the int fields at 0 and the strings null.
     */
    public CountryConfigBean() {
    }

    protected CountryConfigBean(Parcel in) {
        countryId = in.readInt();
        countryName = in.readString();
        countryCode = in.readString();
        phoneCode = in.readString();
        phoneLength = in.readInt();
        phoneReg = in.readString();
        currency = in.readString();
    }

    /**
     * Android finds this public static field by its name, CREATOR, when it unparcels the bean;
     * newArray serves arrays of beans.
     */
    public static final Parcelable.Creator<CountryConfigBean> CREATOR = new Parcelable.Creator<CountryConfigBean>() {
        @Override
        public CountryConfigBean createFromParcel(Parcel source) {
            return new CountryConfigBean(source);
        }

        @Override
        public CountryConfigBean[] newArray(int size) {
            return new CountryConfigBean[size];
        }
    };
}
