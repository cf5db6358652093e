/*
 * Request parameters for fetching one page of comments for a product, parcelable so they can be
 * passed between Android components. The Parcel constructor reads productId and then pageIndex
 * after the superclass state, mirroring writeToParcel.
 */
package com.dalnovel.point.data.goods.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

/**
 * There is no no-argument constructor, so instances come only from the two-argument constructor or
 * from CREATOR.
 */
public class GetCommentParams extends RequestParams {


    public static final Parcelable.Creator<GetCommentParams> CREATOR = new Parcelable.Creator<GetCommentParams>() {
        @Override
        public GetCommentParams createFromParcel(Parcel source) {
            return new GetCommentParams(source);
        }

        @Override
        public GetCommentParams[] newArray(int size) {
            return new GetCommentParams[size];
        }
    };
    private long productId;
    private int pageIndex;

    public GetCommentParams(long productId, int pageIndex) {
        this.productId = productId;
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public long getProductId() {
        return productId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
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
        // productId is written as a long and pageIndex as an int; the constructor below must call
        // readLong and readInt in that same order.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.productId);
        dest.writeInt(this.pageIndex);
    }

    protected GetCommentParams(Parcel in) {
        super(in);
        this.productId = in.readLong();
        this.pageIndex = in.readInt();
    }
}
