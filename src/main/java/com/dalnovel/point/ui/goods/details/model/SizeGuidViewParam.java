/*
 * Passes a goods id to a size-guide screen as a Parcelable view parameter, written after the
 * ViewParamsModel base data.
 */
package com.dalnovel.point.ui.goods.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class SizeGuidViewParam extends ViewParamsModel {
    /**
     * A boxed Long, so it can be null. writeValue and readValue tag the type, which lets null
     * survive the round trip.
     */
    private Long goodsId;

    public SizeGuidViewParam(Long goodsId) {
        this.goodsId = goodsId;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    /**
     * Reads only goodsId at the current parcel position. Unlike the Parcel constructor, it does
     * not first consume the base-class data that writeToParcel writes.
     */
    public void readFromParcel(Parcel source) {
        this.goodsId = (Long) source.readValue(Long.class.getClassLoader());
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.goodsId);
    }

    public SizeGuidViewParam() {
    }

    protected SizeGuidViewParam(Parcel in) {
        super(in);
        this.goodsId = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<SizeGuidViewParam> CREATOR = new Parcelable.Creator<SizeGuidViewParam>() {
        @Override
        public SizeGuidViewParam createFromParcel(Parcel source) {
            return new SizeGuidViewParam(source);
        }

        @Override
        public SizeGuidViewParam[] newArray(int size) {
            return new SizeGuidViewParam[size];
        }
    };
}
