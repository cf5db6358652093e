/*
 * Pairs a language id with a currency string and a tranResult string, and parcels them as one int
 * followed by two strings. The Parcel constructor, reached through CREATOR, reads them back in
 * that order.
 */
package com.dalnovel.point.data.other.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class CurrencyBean extends BaseParcelableBean {
    /**
     * A primitive int, so it starts at 0 and can never be null, unlike the two strings.
     */
    private int languageId;
    private String currency;
    private String tranResult;

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
    public String getTranResult() {
        return tranResult;
    }

    public void setTranResult(String tranResult) {
        this.tranResult = tranResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int comes first; if the constructor read a string first, every later field would be
        // misaligned.
        dest.writeInt(this.languageId);
        dest.writeString(this.currency);
        dest.writeString(this.tranResult);
    }

    public CurrencyBean() {
    }

    protected CurrencyBean(Parcel in) {
        this.languageId = in.readInt();
        this.currency = in.readString();
        this.tranResult = in.readString();
    }

    public static final Parcelable.Creator<CurrencyBean> CREATOR = new Parcelable.Creator<CurrencyBean>() {
        @Override
        public CurrencyBean createFromParcel(Parcel source) {
            return new CurrencyBean(source);
        }

        @Override
        public CurrencyBean[] newArray(int size) {
            return new CurrencyBean[size];
        }
    };
}
