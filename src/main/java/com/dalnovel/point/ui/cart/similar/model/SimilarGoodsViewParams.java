/*
 * Carries a product id as view parameters that can travel in a Parcel. writeToParcel writes the
 * base fields first and the id after them, so the Parcel constructor reads them back in the same
 * order.
 */
package com.dalnovel.point.ui.cart.similar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class SimilarGoodsViewParams extends ViewParamsModel {
    private long productId;

    public SimilarGoodsViewParams() {

    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public SimilarGoodsViewParams(long productId) {
        this.productId = productId;
    }

    protected SimilarGoodsViewParams(Parcel in) {
        super(in);
        // This read must come after super(in), because the base class reads its fields first;
        // reading the long earlier would take bytes that belong to the base.
        productId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
        dest.writeLong(productId);
    }

    public void readFromParcel(Parcel in) {
        productId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds the object through this static CREATOR, which passes the Parcel on to the
     * protected constructor.
     */
    public static final Parcelable.Creator<SimilarGoodsViewParams> CREATOR = new Parcelable.Creator<SimilarGoodsViewParams>() {
        @Override
        public SimilarGoodsViewParams createFromParcel(Parcel in) {
            return new SimilarGoodsViewParams(in);
        }

        @Override
        public SimilarGoodsViewParams[] newArray(int size) {
            return new SimilarGoodsViewParams[size];
        }
    };
}
