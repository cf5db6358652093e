/*
 * Request parameters carrying a list of couponSnList strings. In Parcel form the parent's data
 * comes first, then the list.
 */
package com.dalnovel.point.ui.home.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

import java.util.List;

public class HomeCouponParams extends RequestParams {
    private List<String> couponSnList;

    /**
     * The list reference is stored as given, so later changes the caller makes to that list are
     * seen here.
     */
    public HomeCouponParams(List<String> couponSnList) {
        this.couponSnList = couponSnList;
    }

    public List<String> getCouponSnList() {
        return couponSnList;
    }

    public void setCouponSnList(List<String> couponSnList) {
        this.couponSnList = couponSnList;
    }


    public HomeCouponParams() {
    }

    protected HomeCouponParams(Parcel in) {
        super(in);
        // The parent part is read first through super(in). Then createStringArrayList builds a new
        // ArrayList from the strings, or returns null if a null list was written.
        this.couponSnList = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeStringList writes the size and then each string. A null list is written as a
        // marker, so it reads back as null.
        dest.writeStringList(this.couponSnList);
    }



    /**
     * Reads only the list, without the parent data that the Parcel constructor reads first. The
     * Parcel must be positioned at the list when this is called.
     */
    public void readFromParcel(Parcel source) {
        couponSnList = source.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel rebuilds params through the protected constructor.
     */
    public static final Parcelable.Creator<HomeCouponParams> CREATOR = new Parcelable.Creator<HomeCouponParams>() {
        @Override
        public HomeCouponParams createFromParcel(Parcel source) {
            return new HomeCouponParams(source);
        }

        @Override
        public HomeCouponParams[] newArray(int size) {
            return new HomeCouponParams[size];
        }
    };
}
