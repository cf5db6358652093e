/*
 * Carries the inputs of a currency conversion request (a source currency, a target currency and a
 * list of amounts) and moves them across Android Parcels. Setters fill the fields, and
 * writeToParcel writes them after the base RequestParams data. The CREATOR rebuilds an instance
 * through the protected Parcel constructor, which must read the same fields in the same order.
 */
package com.dalnovel.point.data.other.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRateParam extends RequestParams {

    /**
     * Lets Android rebuild instances from a Parcel; createFromParcel hands off to the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<ExchangeRateParam> CREATOR = new Parcelable.Creator<ExchangeRateParam>() {

        @Override
        public ExchangeRateParam[] newArray(int size) {
            return new ExchangeRateParam[size];
        }

        @Override
        public ExchangeRateParam createFromParcel(Parcel source) {
            return new ExchangeRateParam(source);
        }

    };

    /**
     * 原币金额，以列表形式传入
     */
    List<Double> sourceAmountList;

    /**
     * 原币代码
     */
    String sourceCurrency;

    /**
     * 目标币代码
     */
    String targetCurrency;

    public ExchangeRateParam() {
    }

    public List<Double> getSourceAmountList() {
        return sourceAmountList;
    }

    public String getSourceCurrency() {
        return sourceCurrency;
    }

    public String getTargetCurrency() {
        return targetCurrency;
    }

    public void setSourceAmountList(List<Double> sourceAmountList) {
        this.sourceAmountList = sourceAmountList;
    }

    public void setSourceCurrency(String sourceCurrency) {
        this.sourceCurrency = sourceCurrency;
    }

    public void setTargetCurrency(String targetCurrency) {
        this.targetCurrency = targetCurrency;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first so that the Parcel constructor's super(in) consumes them before
        // this class reads its own.
        super.writeToParcel(dest, flags);
        dest.writeString(this.sourceCurrency);
        dest.writeString(this.targetCurrency);
        dest.writeList(this.sourceAmountList);
    }

    protected ExchangeRateParam(Parcel in) {
        super(in);
        this.sourceCurrency = in.readString();
        this.targetCurrency = in.readString();
        // readList adds into an existing list instead of returning a new one, so the target list
        // must be created first.
        this.sourceAmountList = new ArrayList<Double>();
        in.readList(this.sourceAmountList, Double.class.getClassLoader());
    }
}
