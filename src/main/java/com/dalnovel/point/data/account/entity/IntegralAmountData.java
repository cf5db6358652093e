/*
 * Parcelable bean holding a coin balance, the coin rate, a price and a currency string. The fields
 * are assigned only by the Parcel constructor or from outside. They cross the parcel as int, int,
 * double and String, in declaration order.
 */
package com.dalnovel.point.data.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

/**
 * The user's coin balance and what coins are worth: how many coins make one unit of the currency, and the balance's value in it.
 */
public class IntegralAmountData extends BaseParcelableBean {
    private int userCoin;
    /**
     * Held as sent; this class does no conversion between coins and currency, so any sum using
     * coinRate or coinPrice happens elsewhere.
     */
    private int coinRate;
    private double coinPrice;
    private String currency;

    public int getUserCoin() {
        return userCoin;
    }

    public int getCoinRate() {
        return coinRate;
    }

    public double getCoinPrice() {
        return coinPrice;
    }

    public String getCurrency() {
        return currency;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence int, int, double, String must mirror the reads in
        // IntegralAmountData(Parcel); reading a field in the wrong slot shifts every field after
        // it.
        dest.writeInt(userCoin);
        dest.writeInt(coinRate);
        dest.writeDouble(coinPrice);
        dest.writeString(currency);
    }

    public IntegralAmountData() {
    }

    /**
     * Reads in exactly the write order, so a round trip through a Parcel gives back the same four
     * values.
     */
    protected IntegralAmountData(Parcel in) {
        userCoin = in.readInt();
        coinRate = in.readInt();
        coinPrice = in.readDouble();
        currency = in.readString();
    }

    public static final Parcelable.Creator<IntegralAmountData> CREATOR = new Parcelable.Creator<IntegralAmountData>() {
        @Override
        public IntegralAmountData createFromParcel(Parcel source) {
            return new IntegralAmountData(source);
        }

        @Override
        public IntegralAmountData[] newArray(int size) {
            return new IntegralAmountData[size];
        }
    };
}
