/*
 * Request parameters for a page of a flash sale's product list, with an optional category and an
 * optional product id to put first. The two-argument constructor sets only the sale id and page
 * index, so topProductId and categoryId stay 0 until their setters run. Serialization pairs
 * writeToParcel with the protected Parcel constructor that CREATOR calls.
 */
package com.dalnovel.point.data.goods.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class GetFlashListParams extends RequestParams {

    public static final Parcelable.Creator<GetFlashListParams> CREATOR = new Parcelable.Creator<GetFlashListParams>() {
        @Override
        public GetFlashListParams createFromParcel(Parcel source) {
            return new GetFlashListParams(source);
        }

        @Override
        public GetFlashListParams[] newArray(int size) {
            return new GetFlashListParams[size];
        }
    };
    private long flashsaleId;
    private int pageIndex;
    /**
     * Written and read as a long, unlike categoryId which is an int; swapping their read calls
     * would corrupt every later value.
     */
    private long topProductId;
    private int categoryId;

    public GetFlashListParams(long flashsaleId, int pageIndex) {
        this.flashsaleId = flashsaleId;
        this.pageIndex = pageIndex;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public long getFlashsaleId() {
        return flashsaleId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public long getTopProductId() {
        return topProductId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setFlashsaleId(long flashsaleId) {
        this.flashsaleId = flashsaleId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setTopProductId(long topProductId) {
        this.topProductId = topProductId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // flashsaleId, pageIndex, topProductId and categoryId follow the superclass state here.
        // GetFlashListParams(Parcel) reads back exactly these four, in the same order.
        dest.writeLong(this.flashsaleId);
        dest.writeInt(this.pageIndex);
        dest.writeLong(this.topProductId);
        dest.writeInt(this.categoryId);
    }

    /**
     * All four fields stay 0 with this constructor.
     */
    public GetFlashListParams() {
    }

    protected GetFlashListParams(Parcel in) {
        // super(in) must run first because writeToParcel wrote the superclass state ahead of the
        // four fields.
        super(in);
        this.flashsaleId = in.readLong();
        this.pageIndex = in.readInt();
        this.topProductId = in.readLong();
        this.categoryId = in.readInt();
    }
}
