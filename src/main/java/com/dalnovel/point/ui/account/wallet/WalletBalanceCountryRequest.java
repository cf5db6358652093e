/*
 * Request body that asks the shop API to show the wallet balance in a given currency. It adds one
 * balanceCurrency string to the common request params and carries that string through Parcel
 * writes and reads, so the request can be passed as a Parcelable.
 */
package com.dalnovel.point.ui.account.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class WalletBalanceCountryRequest extends RequestParams {

    private String balanceCurrency;

    public String getBalanceCurrency() {
        return balanceCurrency;
    }

    public void setBalanceCurrency(String balanceCurrency) {
        this.balanceCurrency = balanceCurrency;
    }

    public WalletBalanceCountryRequest() {
    }

    public WalletBalanceCountryRequest(String balanceCurrency) {
        this.balanceCurrency = balanceCurrency;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the parent's fields; the Parcel constructor below reads in the same order,
        // so the two must change together.
        dest.writeString(balanceCurrency);
    }

    public WalletBalanceCountryRequest(Parcel in) {
        super(in);
        balanceCurrency = in.readString();
    }

    /**
     * Lets Android rebuild a request from a Parcel by way of the Parcel constructor.
     */
    public static final Parcelable.Creator<WalletBalanceCountryRequest> CREATOR = new Parcelable.Creator<WalletBalanceCountryRequest>() {
        @Override
        public WalletBalanceCountryRequest createFromParcel(Parcel source) {
            return new WalletBalanceCountryRequest(source);
        }

        @Override
        public WalletBalanceCountryRequest[] newArray(int size) {
            return new WalletBalanceCountryRequest[size];
        }
    };
}
