/*
 * Request parameter pairing a haGoId string with a goods id, parcelable on top of RequestParams.
 * Parent fields are written first, then haGoId, then goodsId, and the Parcel constructor reads
 * them back in that order.
 */
package com.dalnovel.point.ui.recharge.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class CheckHaGoParam extends RequestParams {
    public static final Parcelable.Creator<CheckHaGoParam> CREATOR = new Parcelable.Creator<CheckHaGoParam>() {

        @Override
        public CheckHaGoParam createFromParcel(Parcel parcel) {
            return new CheckHaGoParam(parcel);
        }

        @Override
        public CheckHaGoParam[] newArray(int size) {
            return new CheckHaGoParam[size];
        }
    };
    private int goodsId;
    private String haGoId;

    @Override
    public int describeContents() {
        return 0;
    }

    public int getGoodsId() {
        return this.goodsId;
    }

    public String getHaGoId() {
        return this.haGoId;
    }

    public void readFromParcel(Parcel parcel) {
        this.haGoId = parcel.readString();
        this.goodsId = parcel.readInt();
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setHaGoId(String haGoId) {
        this.haGoId = haGoId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order must match the Parcel constructor; swapping the string and int writes would
        // make the reader take the wrong type at each position.
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.haGoId);
        parcel.writeInt(this.goodsId);
    }

    /**
     * The string comes first here, matching the parcel layout rather than the order of the field
     * declarations.
     */
    public CheckHaGoParam(String haGoId, int goodsId) {
        this.haGoId = haGoId;
        this.goodsId = goodsId;
    }

    protected CheckHaGoParam(Parcel parcel) {
        super(parcel);
        this.haGoId = parcel.readString();
        this.goodsId = parcel.readInt();
    }
}
