/*
 * Parcelable holder for a single background colour string. Its parcel form is only that one
 * string: writeToParcel and the Parcel constructor neither write nor read any superclass fields.
 * CREATOR rebuilds instances from a parcel.
 */
package com.dalnovel.point.ui.goods.leaderboard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class PlaceViewBean extends BaseParcelableBean {

    private String bgColor;

    public PlaceViewBean(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    /**
     * Reads the same single string that writeToParcel writes, so this can refill an existing
     * instance from such a parcel.
     */
    public void readFromParcel(Parcel parcel) {
        bgColor = parcel.readString();
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(bgColor);
    }

    /**
     * Leaves bgColor null until setBgColor is called.
     */
    public PlaceViewBean() {
    }

    protected PlaceViewBean(Parcel parcel) {
        bgColor = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PlaceViewBean> CREATOR = new Parcelable.Creator<PlaceViewBean>() {
        @Override
        public PlaceViewBean createFromParcel(Parcel parcel) {
            return new PlaceViewBean(parcel);
        }

        @Override
        public PlaceViewBean[] newArray(int size) {
            return new PlaceViewBean[size];
        }
    };
}
