/*
 * Request parameters that carry one product id for a product detail request. writeToParcel appends
 * the id as a long after the superclass state. The Parcel constructor that CREATOR calls reads it
 * back after super(in).
 */
package com.dalnovel.point.data.goods.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class GetGoodsDetailsParams extends RequestParams {

    public static final Parcelable.Creator<GetGoodsDetailsParams> CREATOR = new Parcelable.Creator<GetGoodsDetailsParams>() {
        @Override
        public GetGoodsDetailsParams createFromParcel(Parcel source) {
            return new GetGoodsDetailsParams(source);
        }

        @Override
        public GetGoodsDetailsParams[] newArray(int size) {
            return new GetGoodsDetailsParams[size];
        }
    };
    private long productId;

    public GetGoodsDetailsParams(long productId) {
        this.productId = productId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.productId);
    }

    /**
     * Leaves productId at 0 until setProductId is called.
     */
    public GetGoodsDetailsParams() {
    }

    protected GetGoodsDetailsParams(Parcel in) {
        super(in);
        this.productId = in.readLong();
    }
}
