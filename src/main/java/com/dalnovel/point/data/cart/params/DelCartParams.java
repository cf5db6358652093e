/*
 * Request parameters carrying a list of Long record ids, which writeToParcel parcels after the
 * base RequestParams state. The Parcel constructor reads them back in the same order, and CREATOR
 * calls that constructor.
 */
package com.dalnovel.point.data.cart.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class DelCartParams extends RequestParams {

    private List<Long> recIds;

    public List<Long> getRecIds() {
        return recIds;
    }

    public void setRecIds(List<Long> recIds) {
        this.recIds = recIds;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList tags each element with its type, so every entry must be a Long or null for
        // readList to restore it.
        dest.writeList(this.recIds);
    }

    public DelCartParams(List<Long> recIds) {
        this.recIds = recIds;
    }

    public DelCartParams() {
    }

    protected DelCartParams(Parcel in) {
        super(in);
        // A fresh list is always allocated before readList fills it, so recIds is never null after
        // unparcelling. A null list written on the other side comes back as an empty list.
        this.recIds = new ArrayList<Long>();
        in.readList(this.recIds, Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DelCartParams> CREATOR = new Parcelable.Creator<DelCartParams>() {
        @Override
        public DelCartParams createFromParcel(Parcel source) {
            return new DelCartParams(source);
        }

        @Override
        public DelCartParams[] newArray(int size) {
            return new DelCartParams[size];
        }
    };
}
