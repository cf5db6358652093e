/*
 * Wraps one integer star rating as request parameters and moves it through an Android Parcel.
 * writeToParcel writes the parent fields and then the rating, and the Parcel constructor reached
 * via CREATOR reads them back in the same order.
 */
package com.dalnovel.point.data.account.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

/**
 * Feed Back Star 的网络请求参数封装类
 *
 */

public class FeedBackStarParams extends RequestParams {
    /**
     * 评分星数
     */
    private int rating;

    public FeedBackStarParams(int rating) {
        super();

        this.rating = rating;
    }

    /*************************** get/set ***************************/

    public int getRating() {
        return rating;
    }
    public void setRating(int rating) {
        this.rating = rating;
    }

    /*************************** writeToParcel && CREATOR***************************/
    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

        out.writeInt(this.rating);
    }

    /**
     * Leaves rating at 0 until setRating is called.
     */
    public FeedBackStarParams() {
    }

    protected FeedBackStarParams(Parcel in) {
        super(in);

        // Read after super(in) so the parent's data is consumed first, mirroring the order in
        // writeToParcel.
        this.rating = in.readInt();
    }

    public static final Parcelable.Creator<FeedBackStarParams> CREATOR = new Parcelable.Creator<FeedBackStarParams>() {
        @Override
        public FeedBackStarParams createFromParcel(Parcel source) {
            return new FeedBackStarParams(source);
        }

        @Override
        public FeedBackStarParams[] newArray(int size) {
            return new FeedBackStarParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
