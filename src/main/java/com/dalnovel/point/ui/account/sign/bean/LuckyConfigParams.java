/*
 * Request parameters holding a single check-in flag. Callers only have the no-argument
 * constructor, so the flag starts false and must be set with setCheckIn before the request is
 * sent; the class is Parcelable as well.
 */
package com.dalnovel.point.ui.account.sign.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class LuckyConfigParams extends RequestParams {

    private boolean checkIn;

    public boolean isCheckIn() {
        return checkIn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        checkIn = in.readByte()!=0;

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The flag travels as one byte, 1 for true and 0 for false. The Parcel constructor first
        // reads the base fields through super(in) and then treats any non-zero byte as true.
        dest.writeByte((byte)(checkIn?1:0));

    }

    public LuckyConfigParams() {
    }

    public static final Parcelable.Creator<LuckyConfigParams> CREATOR = new Parcelable.Creator<LuckyConfigParams>() {
        @Override
        public LuckyConfigParams createFromParcel(Parcel in) {
            return new LuckyConfigParams(in);
        }

        @Override
        public LuckyConfigParams[] newArray(int size) {
            return new LuckyConfigParams[size];
        }
    };

    protected LuckyConfigParams(Parcel in) {
        super(in);
        checkIn = in.readByte()!=0;

    }

    public void setCheckIn(boolean checkIn) {
        this.checkIn = checkIn;
    }
}
