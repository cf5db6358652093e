/*
 * Request parameters for a paged gift list within an edition and collection. The three-argument
 * constructor sets isGift to 1, while the no-argument constructor leaves it 0, so the choice of
 * constructor changes that flag. The fields cross a Parcel as two longs followed by two ints,
 * after the superclass state.
 */
package com.dalnovel.point.data.goods.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class GetGiftListParams extends RequestParams {


    public static final Parcelable.Creator<GetGiftListParams> CREATOR = new Parcelable.Creator<GetGiftListParams>() {
        @Override
        public GetGiftListParams createFromParcel(Parcel source) {
            return new GetGiftListParams(source);
        }

        @Override
        public GetGiftListParams[] newArray(int size) {
            return new GetGiftListParams[size];
        }
    };
    private long edtionId;
    private long collectionId;
    private int pageIndex;
    private int isGift;

    public GetGiftListParams(long edtionId, long collectionId, int pageIndex) {
        this.edtionId = edtionId;
        this.collectionId = collectionId;
        this.pageIndex = pageIndex;
        // Set to 1 here; setIsGift can change it afterwards.
        this.isGift = 1;
    }

    public long getCollectionId() {
        return collectionId;
    }

    public long getEdtionId() {
        return edtionId;
    }

    public int getIsGift() {
        return isGift;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    public void setEdtionId(long edtionId) {
        this.edtionId = edtionId;
    }

    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is edtionId, collectionId, pageIndex, isGift, matching the reads in the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.edtionId);
        dest.writeLong(this.collectionId);
        dest.writeInt(this.pageIndex);
        dest.writeInt(this.isGift);
    }

    public GetGiftListParams() {
    }

    protected GetGiftListParams(Parcel in) {
        super(in);
        this.edtionId = in.readLong();
        this.collectionId = in.readLong();
        this.pageIndex = in.readInt();
        this.isGift = in.readInt();
    }
}
