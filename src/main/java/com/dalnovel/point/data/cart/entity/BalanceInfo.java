/*
 * Holds a balance snapshot: a total kept as text, an available amount as a double, a flag for
 * whether balance may be used, a currency, a message and an int use flag. It moves between
 * components as an Android Parcelable and also implements Serializable. The Parcel constructor
 * reads the six fields in exactly the order writeToParcel writes them, so any added or reordered
 * field must change in both places together.
 */
package com.dalnovel.point.data.cart.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

import java.io.Serializable;

@SuppressLint("ParcelCreator")
public class BalanceInfo extends BaseParcelableBean implements Serializable {


    private String totalBalance;
    private double ableBalance;
    private boolean canUseBalance;
    private String balanceCurrency;
    private String message;
    private int useBalance;

    public double getAbleBalance() {

        return ableBalance;
    }

    public String getBalanceCurrency() {
        return balanceCurrency;
    }

    public String getMessage() {
        return message;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    public int getUseBalance() {
        return useBalance;
    }

    public boolean isCanUseBalance() {
        return canUseBalance;
    }

    /**
     * Returns a boxed Boolean that is true only when useBalance equals 1. A value of 0, 2 or
     * anything else gives false, and the result is never null.
     */
    public Boolean isDefaultCheck() {
        return 1 == useBalance;
    }

    public void setAbleBalance(double ableBalance) {
        this.ableBalance = ableBalance;
    }

    public void setBalanceCurrency(String balanceCurrency) {
        this.balanceCurrency = balanceCurrency;
    }

    public void setCanUseBalance(boolean canUseBalance) {
        this.canUseBalance = canUseBalance;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }

    public void setUseBalance(int useBalance) {
        this.useBalance = useBalance;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.totalBalance);
        dest.writeDouble(this.ableBalance);
        // The boolean travels as a single byte, 1 for true and 0 for false; the constructor treats
        // any nonzero byte as true.
        dest.writeByte(this.canUseBalance ? (byte) 1 : (byte) 0);
        dest.writeString(this.balanceCurrency);
        dest.writeString(this.message);
        dest.writeInt(this.useBalance);
    }

    public BalanceInfo() {
    }

    /**
     * Called by CREATOR.createFromParcel. The fields come back in write order: total, available
     * amount, flag byte, currency, message, use flag.
     */
    protected BalanceInfo(Parcel in) {
        this.totalBalance = in.readString();
        this.ableBalance = in.readDouble();
        this.canUseBalance = in.readByte() != 0;
        this.balanceCurrency = in.readString();
        this.message = in.readString();
        this.useBalance = in.readInt();
    }

    public static final Parcelable.Creator<BalanceInfo> CREATOR = new Parcelable.Creator<BalanceInfo>() {
        @Override
        public BalanceInfo createFromParcel(Parcel source) {
            return new BalanceInfo(source);
        }

        @Override
        public BalanceInfo[] newArray(int size) {
            return new BalanceInfo[size];
        }
    };


}
