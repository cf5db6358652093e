/*
 * Parcelable bean of three strings, written and read in declaration order through writeToParcel
 * and the Parcel constructor used by CREATOR. It has no setters; values come from outside or from
 * a parcel.
 */
package com.dalnovel.point.data.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

/**
 * Return shipment of a refund: the tracking number, the state shown to the user and the return instructions.
 */
public class LogisticsBean extends BaseParcelableBean {
    private String logisticNo;
    private String statusString;
    private String instructions;

    public String getLogisticNo() {
        return logisticNo;
    }

    public String getStatusString() {
        return statusString;
    }

    public String getInstructions() {
        return instructions;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The reads in LogisticsBean(Parcel) follow this same sequence; since all three fields are
        // strings, a mismatch would not fail, it would silently swap values.
        dest.writeString(logisticNo);
        dest.writeString(statusString);
        dest.writeString(instructions);
    }

    public LogisticsBean() {
    }

    /**
     * Mirrors writeToParcel one field at a time, so a bean written and read back keeps its three
     * strings in their places.
     */
    protected LogisticsBean(Parcel in) {
        logisticNo = in.readString();
        statusString = in.readString();
        instructions = in.readString();
    }

    public static final Parcelable.Creator<LogisticsBean> CREATOR = new Parcelable.Creator<LogisticsBean>() {
        @Override
        public LogisticsBean createFromParcel(Parcel source) {
            return new LogisticsBean(source);
        }

        @Override
        public LogisticsBean[] newArray(int size) {
            return new LogisticsBean[size];
        }
    };
}
