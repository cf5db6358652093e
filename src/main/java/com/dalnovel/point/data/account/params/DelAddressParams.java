/*
 * Request parameters naming the address to delete by its id, parceled as one long after the
 * RequestParams base fields.
 */
package com.dalnovel.point.data.account.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

/**
 * 功能描述:删除地址参数
 */

public class DelAddressParams extends RequestParams {
   private long addressId;

    /**
     * Sets the id directly; the no-argument constructor leaves addressId at 0.
     */
    public DelAddressParams(long addressId) {
        this.addressId = addressId;
    }

    public long getAddressId() {
        return addressId;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base part goes first, then addressId. The Parcel constructor mirrors this with
        // super(in) followed by readLong, so a change on one side needs the same change on the
        // other.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.addressId);
    }

    public DelAddressParams() {
    }

    protected DelAddressParams(Parcel in) {
        super(in);
        this.addressId = in.readLong();
    }

    public static final Parcelable.Creator<DelAddressParams> CREATOR = new Parcelable.Creator<DelAddressParams>() {
        @Override
        public DelAddressParams[] newArray(int size) {
            return new DelAddressParams[size];
        }

        @Override
        public DelAddressParams createFromParcel(Parcel source) {
            return new DelAddressParams(source);
        }
    };
}
