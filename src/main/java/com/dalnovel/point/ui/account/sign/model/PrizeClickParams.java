/*
 * Request parameters that carry a list of prize ids and can travel inside an Android Parcel.
 * writeToParcel writes the superclass state first and the id list after it, and the Parcel
 * constructor reads them back in that same order, so the two must be changed together.
 */
package com.dalnovel.point.ui.account.sign.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class PrizeClickParams extends RequestParams {
    private List<Long> prizeIds;


    public List<Long> getPrizeIds() {
        return prizeIds;
    }

    public void readFromParcel(Parcel parcel) {
        prizeIds = new ArrayList<>();
        parcel.readList(prizeIds, Long.class.getClassLoader());
    }

    public void setPrizeIds(List<Long> prizeIds) {
        this.prizeIds = prizeIds;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.prizeIds);
    }

    public PrizeClickParams() {
    }

    /**
     * super(in) consumes the superclass fields first, which leaves the parcel positioned at the
     * list that writeToParcel wrote last.
     */
    protected PrizeClickParams(Parcel in) {
        super(in);
        this.prizeIds = new ArrayList<>();
        in.readList(this.prizeIds, Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel framework uses this creator to rebuild instances through the protected Parcel
     * constructor and to allocate typed arrays.
     */
    public static final Parcelable.Creator<PrizeClickParams> CREATOR = new Parcelable.Creator<PrizeClickParams>() {
        @Override
        public PrizeClickParams createFromParcel(Parcel source) {
            return new PrizeClickParams(source);
        }

        @Override
        public PrizeClickParams[] newArray(int size) {
            return new PrizeClickParams[size];
        }
    };
}
