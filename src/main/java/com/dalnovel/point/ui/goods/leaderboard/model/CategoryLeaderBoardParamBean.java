/*
 * Request parameters for one page of a category leaderboard: a group category id, a page index and
 * a page size, added on top of the RequestParams fields. writeToParcel writes the superclass part
 * first, then groupCatId, pageIndex and pageSize. The Parcel constructor reads them back in that
 * same order, and CREATOR rebuilds instances through that constructor.
 */
package com.dalnovel.point.ui.goods.leaderboard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class CategoryLeaderBoardParamBean extends RequestParams {

    private String groupCatId;

    private int pageIndex;

    private int pageSize;

    public CategoryLeaderBoardParamBean() {
    }

    public String getGroupCatId() {
        return groupCatId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Reads only this class's three fields and skips the superclass part, so the parcel must
     * already sit just past what super.writeToParcel wrote.
     */
    public void readFromParcel(Parcel parcel) {
        groupCatId = parcel.readString();
        pageIndex = parcel.readInt();
        pageSize = parcel.readInt();
    }

    public void setGroupCatId(String groupCatId) {
        this.groupCatId = groupCatId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(groupCatId);
        parcel.writeInt(pageIndex);
        parcel.writeInt(pageSize);
    }

    /**
     * The read order must mirror writeToParcel: superclass part, then the string, then the two
     * ints; swapping any read shifts every field after it.
     */
    protected CategoryLeaderBoardParamBean(Parcel parcel) {
        super(parcel);
        groupCatId = parcel.readString();
        pageIndex = parcel.readInt();
        pageSize = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CategoryLeaderBoardParamBean> CREATOR = new Parcelable.Creator<CategoryLeaderBoardParamBean>() {
        @Override
        public CategoryLeaderBoardParamBean createFromParcel(Parcel parcel) {
            return new CategoryLeaderBoardParamBean(parcel);
        }

        @Override
        public CategoryLeaderBoardParamBean[] newArray(int size) {
            return new CategoryLeaderBoardParamBean[size];
        }
    };
}
