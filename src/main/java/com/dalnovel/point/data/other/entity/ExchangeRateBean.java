/*
 * Holds two lists of Double amounts with a source and a target currency string, and parcels the
 * lists before the two strings. The Parcel constructor always starts from fresh ArrayLists and
 * fills them with readList, so an unparcelled instance never has a null list.
 */
package com.dalnovel.point.data.other.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRateBean extends BaseParcelableBean {
    /**
     * These fields have package access, so code in the same package can set them without the
     * setters; the class itself ties nothing between the two lists' lengths or positions.
     */
    List<Double> targetAmountList;
    List<Double> sourceAmountList;
    String sourceCurrency;
    String targetCurrency;
    public List<Double> getTargetAmountList() {
        return targetAmountList;
    }

    public void setTargetAmountList(List<Double> targetAmountList) {
        this.targetAmountList = targetAmountList;
    }

    public List<Double> getSourceAmountList() {
        return sourceAmountList;
    }

    public void setSourceAmountList(List<Double> sourceAmountList) {
        this.sourceAmountList = sourceAmountList;
    }

    public String getSourceCurrency() {
        return sourceCurrency;
    }

    public void setSourceCurrency(String sourceCurrency) {
        this.sourceCurrency = sourceCurrency;
    }

    public String getTargetCurrency() {
        return targetCurrency;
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
        // writeList tags every element with its type, so each Double is read back as a Double; the
        // target list goes first, then the source list.
        dest.writeList(this.targetAmountList);
        dest.writeList(this.sourceAmountList);
        dest.writeString(this.sourceCurrency);
        dest.writeString(this.targetCurrency);
    }

    public ExchangeRateBean() {
    }

    protected ExchangeRateBean(Parcel in) {
        // readList appends into the list it is given, which is why a new ArrayList is created
        // before each call; Double's class loader is enough because Double is a platform class.
        this.targetAmountList = new ArrayList<Double>();
        in.readList(this.targetAmountList, Double.class.getClassLoader());
        this.sourceAmountList = new ArrayList<Double>();
        in.readList(this.sourceAmountList, Double.class.getClassLoader());
        // The strings are read after both lists, matching the order in writeToParcel.
        this.sourceCurrency = in.readString();
        this.targetCurrency = in.readString();
    }

    public static final Parcelable.Creator<ExchangeRateBean> CREATOR = new Parcelable.Creator<ExchangeRateBean>() {
        @Override
        public ExchangeRateBean createFromParcel(Parcel source) {
            return new ExchangeRateBean(source);
        }

        @Override
        public ExchangeRateBean[] newArray(int size) {
            return new ExchangeRateBean[size];
        }
    };
}
