/*
 * Request parameter object carrying one category id, parcelable on top of RequestParams. It writes
 * the parent fields first and its own id after them.
 */
package com.dalnovel.point.ui.recharge.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class CategoryParams extends RequestParams {
    public static final Parcelable.Creator<CategoryParams> CREATOR = new Parcelable.Creator<CategoryParams>() {

        @Override
        public CategoryParams createFromParcel(Parcel parcel) {
            return new CategoryParams(parcel);
        }

        @Override
        public CategoryParams[] newArray(int size) {
            return new CategoryParams[size];
        }
    };
    private int catId;

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCatId() {
        return this.catId;
    }

    public void readFromParcel(Parcel parcel) {
        this.catId = parcel.readInt();
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Parent fields go first, and the Parcel constructor calls super(parcel) before reading
        // catId, so both sides keep the same order.
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.catId);
    }

    public CategoryParams(int catId) {
        this.catId = catId;
    }

    public CategoryParams() {
    }

    protected CategoryParams(Parcel parcel) {
        super(parcel);
        this.catId = parcel.readInt();
    }
}
