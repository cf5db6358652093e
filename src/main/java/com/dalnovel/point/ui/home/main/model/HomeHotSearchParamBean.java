/*
 * Request parameters carrying a single int algorithm type. In Parcel form the parent's data comes
 * first, then the int.
 */
package com.dalnovel.point.ui.home.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class HomeHotSearchParamBean extends RequestParams {
    /**
     * Stays 0 when the no-argument constructor is used, and no range is checked.
     */
    private int algorithmType;

    public HomeHotSearchParamBean(int algorithmType) {
        this.algorithmType = algorithmType;
    }

    public int getAlgorithmType() {
        return algorithmType;
    }

    public void setAlgorithmType(int algorithmType) {
        this.algorithmType = algorithmType;
    }


    public HomeHotSearchParamBean() {
    }

    protected HomeHotSearchParamBean(Parcel in) {
        super(in);
        // The parent part is read first through super(in), matching writeToParcel, which writes
        // the parent before algorithmType.
        this.algorithmType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.algorithmType);
    }



    /**
     * Reads only the int, without the parent data, so the Parcel must already be positioned at it.
     */
    public void readFromParcel(Parcel source) {
        algorithmType = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel rebuilds params through the protected constructor.
     */
    public static final Parcelable.Creator<HomeHotSearchParamBean> CREATOR = new Parcelable.Creator<HomeHotSearchParamBean>() {
        @Override
        public HomeHotSearchParamBean createFromParcel(Parcel source) {
            return new HomeHotSearchParamBean(source);
        }

        @Override
        public HomeHotSearchParamBean[] newArray(int size) {
            return new HomeHotSearchParamBean[size];
        }
    };
}
