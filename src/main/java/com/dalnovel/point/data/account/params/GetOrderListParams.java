/*
 * Describes one page of an order list query (page number, page size, query type and a page index)
 * and parcels it. The main constructor copies the page number into both pageNum and pageIndex and
 * fixes the size at 12; after that, each setter changes its field independently. writeToParcel and
 * the Parcel constructor used by CREATOR handle the parent fields first and then the four values
 * in the same order.
 */
package com.dalnovel.point.data.account.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

/**
 * Get Order List网络请求参数封装类
 *
 */

public class GetOrderListParams extends RequestParams {
    /**
     * 页码
     */
    private int pageNum;
    /**
     * 页面大小
     */
    private int pageSize;
    /**
     * 查询类型
     */
    private int queryFlag;
    /**
     * 当前页码
     */
    private Integer pageIndex;

    public GetOrderListParams(int pageNum, int queryFlag) {
        super();

        this.pageNum = pageNum;
        // For example, new GetOrderListParams(3, 1) gives pageNum 3, pageIndex 3, queryFlag 1 and
        // pageSize 12; a later setPageNum(4) leaves pageIndex at 3.
        this.pageIndex = pageNum;
        this.queryFlag = queryFlag;
        this.pageSize = 12;
    }

    /*************************** get/set ***************************/

    public Integer getPageIndex() {
        return pageIndex;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getQueryFlag() {
        return queryFlag;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setQueryFlag(int queryFlag) {
        this.queryFlag = queryFlag;
    }

    /*************************** writeToParcel && CREATOR***************************/
    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

        out.writeInt(this.pageNum);
        out.writeInt(this.pageSize);
        out.writeInt(this.queryFlag);
        // pageIndex is a boxed Integer, so writeValue and readValue keep a null index as null,
        // unlike the three primitive ints.
        out.writeValue(this.pageIndex);
    }

    public GetOrderListParams() {
    }

    protected GetOrderListParams(Parcel in) {
        super(in);

        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.queryFlag = in.readInt();
        this.pageIndex = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<GetOrderListParams> CREATOR = new Parcelable.Creator<GetOrderListParams>() {
        @Override
        public GetOrderListParams createFromParcel(Parcel source) {
            return new GetOrderListParams(source);
        }

        @Override
        public GetOrderListParams[] newArray(int size) {
            return new GetOrderListParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
