/*
 * Request parameters for a paged list within an edition and collection, with two optional lists of
 * long ids. The short constructor fixes the page size at 60 and leaves both lists null, while the
 * full constructor takes every value. writeToParcel appends two longs, two ints and then both
 * lists after the superclass state. The Parcel constructor and readFromParcel both read them back
 * in that order, each time replacing the lists with fresh ArrayLists.
 */
package com.dalnovel.point.data.goods.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class GetEditionListParams extends RequestParams {

    public static final Parcelable.Creator<GetEditionListParams> CREATOR = new Parcelable.Creator<GetEditionListParams>() {
        @Override
        public GetEditionListParams createFromParcel(Parcel source) {
            return new GetEditionListParams(source);
        }

        @Override
        public GetEditionListParams[] newArray(int size) {
            return new GetEditionListParams[size];
        }
    };
    private long edtionId;
    private long collectionId;
    private int pageIndex;
    private int pageSize;
    private List<Long> topProductIds;
    private List<Long> patternValueIds;

    //创建参数
    public GetEditionListParams(long edtionId, long collectionId, int pageIndex) {
        this.edtionId = edtionId;
        this.collectionId = collectionId;
        this.pageIndex = pageIndex;
        // The page size of 60 is fixed here; the no-argument constructor leaves it at 0.
        this.pageSize = 60;
    }

    public long getCollectionId() {
        return collectionId;
    }

    public long getEdtionId() {
        return edtionId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<Long> getPatternValueIds() {
        return patternValueIds;
    }

    public List<Long> getTopProductIds() {
        return topProductIds;
    }

    /**
     * Unlike the Parcel constructor this does not read superclass state, so the parcel must
     * already be positioned at edtionId.
     */
    public void readFromParcel(Parcel input) {
        this.edtionId = input.readLong();
        this.collectionId = input.readLong();
        this.pageIndex = input.readInt();
        this.pageSize = input.readInt();
        // Fresh lists are needed because Parcel.readList appends into the list it is given; a list
        // that was null when written comes back as an empty list rather than null.
        this.topProductIds = new ArrayList<>();
        this.patternValueIds = new ArrayList<>();
        input.readList(this.topProductIds, Long.class.getClassLoader());
        input.readList(this.patternValueIds, Long.class.getClassLoader());
    }

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    public void setEdtionId(long edtionId) {
        this.edtionId = edtionId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPatternValueIds(List<Long> patternValueIds) {
        this.patternValueIds = patternValueIds;
    }

    public void setTopProductIds(List<Long> topProductIds) {
        this.topProductIds = topProductIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.edtionId);
        dest.writeLong(this.collectionId);
        dest.writeInt(this.pageIndex);
        dest.writeInt(this.pageSize);
        // The lists go last and in this order; writeList stores each one with its length, or a
        // negative length when it is null.
        dest.writeList(this.topProductIds);
        dest.writeList(this.patternValueIds);
    }

    public GetEditionListParams(long edtionId, long collectionId, int pageIndex, int pageSize, List<Long> topProductIds, List<Long> patternValueIds) {
        this.edtionId = edtionId;
        this.collectionId = collectionId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        // Both lists are stored by reference, so later changes to the caller's lists are seen here
        // until the object is parceled.
        this.topProductIds = topProductIds;
        this.patternValueIds = patternValueIds;
    }

    public GetEditionListParams() {
    }

    protected GetEditionListParams(Parcel in) {
        super(in);
        this.edtionId = in.readLong();
        this.collectionId = in.readLong();
        this.pageIndex = in.readInt();
        this.pageSize = in.readInt();
        this.topProductIds = new ArrayList<>();
        this.patternValueIds = new ArrayList<>();
        // readList fills the lists passed to it, so they must be non-null, which is why the
        // ArrayLists are created just above.
        in.readList(this.topProductIds, Long.class.getClassLoader());
        in.readList(this.patternValueIds, Long.class.getClassLoader());
    }
}
