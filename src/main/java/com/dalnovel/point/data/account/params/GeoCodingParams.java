/*
 * Packs a longitude and latitude pair into request parameters that can cross an Android Parcel.
 * writeToParcel writes the parent fields, then longitude, then latitude, and the Parcel
 * constructor used by CREATOR reads them back in the same order.
 */
package com.dalnovel.point.data.account.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

/**
 * GeoCoding网络请求参数封装类
 *
 */

public class GeoCodingParams extends RequestParams {
    /**
     * 经度
     */
    private double longitude;
    /**
     * 纬度
     */
    private double latitude;

    /**
     * Argument order is longitude first, then latitude, so callers must pass (longitude, latitude)
     * and not the other way round.
     */
    public GeoCodingParams(double longitude, double latitude) {
        super();

        this.longitude = longitude;
        this.latitude = latitude;
    }

    /*************************** get/set ***************************/

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }


    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }


    /*************************** writeToParcel && CREATOR***************************/
    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

        // No range check is made, so any double, NaN included, is written as is. Swapping these
        // two writes without changing the reads would exchange the coordinates on the receiving
        // side.
        out.writeDouble(this.longitude);
        out.writeDouble(this.latitude);
    }


    protected GeoCodingParams(Parcel in) {
        super(in);

        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
    }

    public static final Parcelable.Creator<GeoCodingParams> CREATOR = new Parcelable.Creator<GeoCodingParams>() {
        @Override
        public GeoCodingParams createFromParcel(Parcel source) {
            return new GeoCodingParams(source);
        }

        @Override
        public GeoCodingParams[] newArray(int size) {
            return new GeoCodingParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
