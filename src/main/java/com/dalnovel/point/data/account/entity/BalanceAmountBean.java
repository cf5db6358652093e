/*
 * Holds a balance amount and its currency, both as strings, and parcels them in the order
 * userBalance then currency. The ParcelCreator lint warning is suppressed, and a CREATOR that
 * calls the protected constructor is declared below.
 */
package com.dalnovel.point.data.account.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

@SuppressLint("ParcelCreator")
public class BalanceAmountBean extends BaseParcelableBean {

    /**
     * The amount is kept as text, so no arithmetic or rounding happens in this class.
     */
    private String userBalance;
    private String currency;

    public String getCurrency() {
        return currency;
    }

    public String getUserBalance() {
        return userBalance;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setUserBalance(String userBalance) {
        this.userBalance = userBalance;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract for the Parcel constructor: userBalance first, then currency.
        dest.writeString(this.userBalance);
        dest.writeString(this.currency);
    }

    public BalanceAmountBean() {
    }

    /**
     * Reads in the order writeToParcel writes; swapping the two lines would swap amount and
     * currency without any error.
     */
    protected BalanceAmountBean(Parcel in) {
        this.userBalance = in.readString();
        this.currency = in.readString();
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray allocates an array of
     * nulls.
     */
    public static final Parcelable.Creator<BalanceAmountBean> CREATOR = new Parcelable.Creator<BalanceAmountBean>() {
        @Override
        public BalanceAmountBean createFromParcel(Parcel source) {
            return new BalanceAmountBean(source);
        }

        @Override
        public BalanceAmountBean[] newArray(int size) {
            return new BalanceAmountBean[size];
        }
    };
}
