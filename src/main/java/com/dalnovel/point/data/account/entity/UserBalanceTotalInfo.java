/*
 * Holds an account balance together with its currency symbol and moves the pair across Android
 * Parcel boundaries. writeToParcel flattens it, and CREATOR rebuilds it by handing the parcel to
 * the protected constructor.
 */
package com.dalnovel.point.data.account.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

/**
 * 功能描述: 账户余额实体
 */

@SuppressLint("ParcelCreator")
public class UserBalanceTotalInfo extends BaseParcelableBean {

    /**
     * currency : $
     * userBalance : 0
     */

    private String currency;
    /**
     * A primitive double, so an unset balance is 0 rather than absent.
     */
    private double userBalance;

    public UserBalanceTotalInfo() {
    }

    public String getCurrency() {
        return currency;
    }

    public double getUserBalance() {
        return userBalance;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setUserBalance(double userBalance) {
        this.userBalance = userBalance;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Balance goes first and currency second, and the Parcel constructor reads in the same
        // order. Reordering one side without the other would read the wrong bytes into the double.
        dest.writeDouble(this.userBalance);
        dest.writeString(this.currency);
    }

    protected UserBalanceTotalInfo(Parcel in) {
        this.userBalance = in.readDouble();
        this.currency = in.readString();
    }

    public static final Parcelable.Creator<UserBalanceTotalInfo> CREATOR = new Parcelable.Creator<UserBalanceTotalInfo>() {
        @Override
        public UserBalanceTotalInfo createFromParcel(Parcel source) {
            return new UserBalanceTotalInfo(source);
        }

        @Override
        public UserBalanceTotalInfo[] newArray(int size) {
            return new UserBalanceTotalInfo[size];
        }
    };
}
