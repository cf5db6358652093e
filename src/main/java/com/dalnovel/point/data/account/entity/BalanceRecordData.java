/*
 * One balance log entry, made of a time, a type label, a detail, an event name, a balance and a
 * currency. Everything except the long time is a string. writeToParcel and the Parcel constructor
 * move the fields in the same fixed order, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.dalnovel.point.data.account.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

@SuppressLint("ParcelCreator")
public class BalanceRecordData extends BaseParcelableBean {

    /**
     * Stored as a primitive long, so it is 0 when unset; the code does not fix its unit.
     */
    private long logTime;
    private String logTypeStr;
    private String logDetail;
    private String logEventName;
    /**
     * The balance is text, as in BalanceAmountBean, so any formatting from its source is kept as
     * it is.
     */
    private String logBalance;
    private String currency;

    public String getCurrency() {
        return currency;
    }

    public String getLogBalance() {
        return logBalance;
    }

    public String getLogDetail() {
        return logDetail;
    }

    public String getLogEventName() {
        return logEventName;
    }

    public long getLogTime() {
        return logTime;
    }

    public String getLogTypeStr() {
        return logTypeStr;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLogBalance(String logBalance) {
        this.logBalance = logBalance;
    }

    public void setLogDetail(String logDetail) {
        this.logDetail = logDetail;
    }

    public void setLogEventName(String logEventName) {
        this.logEventName = logEventName;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }

    public void setLogTypeStr(String logTypeStr) {
        this.logTypeStr = logTypeStr;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // logTime goes first as a long, followed by five strings. Reordering the strings here
        // without changing the constructor would shift every value into the wrong field.
        dest.writeLong(this.logTime);
        dest.writeString(this.logTypeStr);
        dest.writeString(this.logDetail);
        dest.writeString(this.logEventName);
        dest.writeString(this.logBalance);
        dest.writeString(this.currency);
    }

    public BalanceRecordData() {
    }

    /**
     * Mirrors writeToParcel: one readLong, then five readString calls in the same order.
     */
    protected BalanceRecordData(Parcel in) {
        this.logTime = in.readLong();
        this.logTypeStr = in.readString();
        this.logDetail = in.readString();
        this.logEventName = in.readString();
        this.logBalance = in.readString();
        this.currency = in.readString();
    }

    /**
     * Android finds this CREATOR by name; it delegates to the protected constructor.
     */
    public static final Parcelable.Creator<BalanceRecordData> CREATOR = new Parcelable.Creator<BalanceRecordData>() {
        @Override
        public BalanceRecordData createFromParcel(Parcel source) {
            return new BalanceRecordData(source);
        }

        @Override
        public BalanceRecordData[] newArray(int size) {
            return new BalanceRecordData[size];
        }
    };
}
