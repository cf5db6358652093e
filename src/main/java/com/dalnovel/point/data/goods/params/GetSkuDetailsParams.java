/*
 * Carries a product id and an int source as request parameters and makes them Parcelable on top of
 * the RequestParams data. writeToParcel lets the superclass write first, then appends productId
 * and source. The Parcel constructor reads them back after super(in), so both sides must keep that
 * same order.
 */
package com.dalnovel.point.data.goods.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class GetSkuDetailsParams extends RequestParams {


    /**
     * Rebuilds instances through the protected Parcel constructor, so the read order there decides
     * what createFromParcel returns.
     */
    public static final Parcelable.Creator<GetSkuDetailsParams> CREATOR = new Parcelable.Creator<GetSkuDetailsParams>() {
        @Override
        public GetSkuDetailsParams createFromParcel(Parcel source) {
            return new GetSkuDetailsParams(source);
        }

        @Override
        public GetSkuDetailsParams[] newArray(int size) {
            return new GetSkuDetailsParams[size];
        }
    };


    private long productId;
    /**
     * Stays 0 unless it is set through setSource or the two-argument constructor.
     */
    private int source;

    public GetSkuDetailsParams(long productId) {
        this.productId = productId;
    }

    public long getProductId() {
        return productId;
    }

    public int getSource() {
        return source;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.productId);
        dest.writeInt(this.source);
    }

    public GetSkuDetailsParams() {
    }

    protected GetSkuDetailsParams(Parcel in) {
        super(in);
        this.productId = in.readLong();
        this.source = in.readInt();
    }

    public GetSkuDetailsParams(long productId, int source) {
        this.productId = productId;
        this.source = source;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
