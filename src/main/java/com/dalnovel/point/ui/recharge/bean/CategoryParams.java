package com.dalnovel.point.ui.recharge.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

/**
 * Request parameters carrying a category id, parcelled after the fields written by RequestParams.
 */
public class CategoryParams extends RequestParams {
    public static final Parcelable.Creator<CategoryParams> CREATOR = new Parcelable.Creator<CategoryParams>() {

        @Override // android.os.Parcelable.Creator
        public CategoryParams createFromParcel(Parcel parcel) {
            return new CategoryParams(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public CategoryParams[] newArray(int size) {
            return new CategoryParams[size];
        }
    };
    private int catId;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public int getCatId() {
        return this.catId;
    }

    /**
     * Reads only catId, without the RequestParams fields, so it matches only a parcel positioned
     * past the superclass data.
     */
    public void readFromParcel(Parcel parcel) {
        this.catId = parcel.readInt();
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    @Override // com.dalnovel.base.net.retrofit.RequestParams, android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The superclass fields must be written first because the Parcel constructor calls
        // super(parcel) before reading catId.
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
