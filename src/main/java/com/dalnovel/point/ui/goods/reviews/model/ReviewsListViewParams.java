/*
 * Holds a product id as screen parameters that can be passed through a Parcel, on top of whatever
 * the parent model writes.
 */
package com.dalnovel.point.ui.goods.reviews.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class ReviewsListViewParams extends ViewParamsModel {


    /**
     * Rebuilds instances through the Parcel constructor, so the read order there must match
     * writeToParcel.
     */
    public static final Parcelable.Creator<ReviewsListViewParams> CREATOR = new Parcelable.Creator<ReviewsListViewParams>() {
        @Override
        public ReviewsListViewParams createFromParcel(Parcel in) {
            return new ReviewsListViewParams(in);
        }

        @Override
        public ReviewsListViewParams[] newArray(int size) {
            return new ReviewsListViewParams[size];
        }
    };
    private long productId;

    public ReviewsListViewParams(long productId) {
        this.productId = productId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    /**
     * Parent fields are written first and productId last; the Parcel constructor reads them back
     * in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.productId);
    }


    /**
     * The no-argument form leaves productId at 0.
     */
    public ReviewsListViewParams() {
    }

    protected ReviewsListViewParams(Parcel in) {
        super(in);
        this.productId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
