/*
 * Holds the coin figures for a checkout and copies them across a Parcel: total and usable coin
 * counts, a discount price with its currency text, a can-use flag, a message and the count in use.
 * It also implements Serializable besides the Parcel path. The Parcel constructor reads the seven
 * fields in the order writeToParcel writes them.
 */
package com.dalnovel.point.data.cart.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

import java.io.Serializable;

/**
 * Turns off the Android lint ParcelCreator check for this class, although the CREATOR field below
 * is still present.
 */
@SuppressLint("ParcelCreator")
public class CoinInfo extends BaseParcelableBean implements Serializable {

    private int totalCoin;
    private int ableCoin;
    private double discountPrice;
    private boolean canUseCoin;
    private String discountCurrency;
    private String message;
    private int useCoin;

    public CoinInfo() {
    }

    public int getAbleCoin() {
        return ableCoin;
    }

    public String getDiscountCurrency() {
        return discountCurrency;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalCoin() {
        return totalCoin;
    }

    public int getUseCoin() {
        return useCoin;
    }

    public boolean isCanUseCoin() {
        return canUseCoin;
    }

    public void setAbleCoin(int ableCoin) {
        this.ableCoin = ableCoin;
    }

    public void setCanUseCoin(boolean canUseCoin) {
        this.canUseCoin = canUseCoin;
    }

    public void setDiscountCurrency(String discountCurrency) {
        this.discountCurrency = discountCurrency;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotalCoin(int totalCoin) {
        this.totalCoin = totalCoin;
    }

    public void setUseCoin(int useCoin) {
        this.useCoin = useCoin;
    }

    public static final Parcelable.Creator<CoinInfo> CREATOR = new Parcelable.Creator<CoinInfo>() {
        @Override
        public CoinInfo createFromParcel(Parcel source) {
            return new CoinInfo(source);
        }

        @Override
        public CoinInfo[] newArray(int size) {
            return new CoinInfo[size];
        }
    };

    protected CoinInfo(Parcel in) {
        this.totalCoin = in.readInt();
        this.ableCoin = in.readInt();
        // The discount price travels as a double, so any binary rounding of a decimal amount is
        // carried through parcelling unchanged.
        this.discountPrice = in.readDouble();
        // One byte stands for the flag, and non-zero reads back as true, matching the 1 or 0
        // written below.
        this.canUseCoin = in.readByte() != 0;
        this.discountCurrency = in.readString();
        this.message = in.readString();
        this.useCoin = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(this.totalCoin);
        dest.writeInt(this.ableCoin);
        dest.writeDouble(this.discountPrice);
        dest.writeByte(this.canUseCoin ? (byte) 1 : (byte) 0);
        dest.writeString(this.discountCurrency);
        dest.writeString(this.message);
        dest.writeInt(this.useCoin);
    }
}
