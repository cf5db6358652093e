/*
 * Holds the product id and limit id handed to the limited-sale screen, on top of the base view
 * parameters, and packs them into a Parcel. The base data is written first, then the product id
 * and the limit id as two longs, and the Parcel constructor reads them back in that order.
 */
package com.dalnovel.point.ui.goods.limited.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class LimitedSaleViewParamModel extends ViewParamsModel {
    private long productId;
    private long limitId;

    /**
     * The limit id stays 0 until setLimitId is called.
     */
    public LimitedSaleViewParamModel(long productId) {
        this.productId = productId;
    }

    public long getLimitId() {
        return limitId;
    }

    public long getProductId() {
        return productId;
    }

    /**
     * Restores the two own fields in write order, without the base data.
     */
    public void readFromParcel(Parcel source) {
        productId = source.readLong();
        limitId = source.readLong();
    }

    public void setLimitId(long limitId) {
        this.limitId = limitId;
    }

    /**
     * Takes an int, which is widened to the long field.
     */
    public void setProductId(int productId) {
        this.productId = productId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.productId);
        dest.writeLong(this.limitId);
    }

    protected LimitedSaleViewParamModel(Parcel in) {
        super(in);
        this.productId = in.readLong();
        this.limitId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<LimitedSaleViewParamModel> CREATOR = new Parcelable.Creator<LimitedSaleViewParamModel>() {
        @Override
        public LimitedSaleViewParamModel createFromParcel(Parcel source) {
            return new LimitedSaleViewParamModel(source);
        }

        @Override
        public LimitedSaleViewParamModel[] newArray(int size) {
            return new LimitedSaleViewParamModel[size];
        }
    };
}
