/*
 * Parcelable bean for one tracking node: two strings and a long, written and read in declaration
 * order by writeToParcel and the Parcel constructor that CREATOR calls. The getters only expose
 * what was set.
 */
package com.dalnovel.point.data.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

/**
 * The newest tracking event of an order: its state name, the message and the time it happened (seconds).
 */
public class LatestTrackingNodeBean extends BaseParcelableBean {
    private String stateName;
    private String trankingMsg;
    /**
     * A long, so it crosses the parcel with writeLong and readLong rather than as an int.
     */
    private long occerTime;

    public String getStateName() {
        return stateName;
    }

    public String getTrankingMsg() {
        return trankingMsg;
    }

    public long getOccerTime() {
        return occerTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order stateName, trankingMsg, occerTime must stay in step with the reads in the
        // Parcel constructor; inserting a field means changing both sides at the same place.
        dest.writeString(stateName);
        dest.writeString(trankingMsg);
        dest.writeLong(occerTime);
    }

    public LatestTrackingNodeBean() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them, so a bean passed between components
     * arrives unchanged.
     */
    protected LatestTrackingNodeBean(Parcel in) {
        stateName = in.readString();
        trankingMsg = in.readString();
        occerTime = in.readLong();
    }

    public static final Parcelable.Creator<LatestTrackingNodeBean> CREATOR = new Parcelable.Creator<LatestTrackingNodeBean>() {
        @Override
        public LatestTrackingNodeBean createFromParcel(Parcel source) {
            return new LatestTrackingNodeBean(source);
        }

        @Override
        public LatestTrackingNodeBean[] newArray(int size) {
            return new LatestTrackingNodeBean[size];
        }
    };
}
