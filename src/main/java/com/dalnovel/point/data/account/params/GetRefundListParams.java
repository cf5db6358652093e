/*
 * Describes one page of a refund list query and moves it through an Android Parcel. The
 * constructor copies the page number into both pageNum and pageIndex and fixes pageSize at 12;
 * setters then change each field independently. Parent fields are written and read first, followed
 * by pageNum, pageSize and pageIndex in that order.
 */
package com.dalnovel.point.data.account.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

/**
 * Get Refund List网络请求参数封装类
 *
 */

public class GetRefundListParams extends RequestParams {
    /**
     * 页码
     */
    private int pageNum;
    /**
     * 页面大小
     */
    private int pageSize;
    /**
     * 当前页码
     */
    private Integer pageIndex;

    public GetRefundListParams(int pageNum) {
        super();

        this.pageNum = pageNum;
        // For example, new GetRefundListParams(2) gives pageNum 2, pageIndex 2 and pageSize 12.
        this.pageIndex = pageNum;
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

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /*************************** writeToParcel && CREATOR***************************/
    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

        out.writeInt(this.pageNum);
        out.writeInt(this.pageSize);
        // pageIndex is written with writeValue because it is a boxed Integer, so a null set by
        // setPageIndex(null) comes back null rather than 0.
        out.writeValue(this.pageIndex);
    }

    public GetRefundListParams() {
    }

    protected GetRefundListParams(Parcel in) {
        super(in);

        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.pageIndex = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<GetRefundListParams> CREATOR = new Parcelable.Creator<GetRefundListParams>() {
        @Override
        public GetRefundListParams createFromParcel(Parcel source) {
            return new GetRefundListParams(source);
        }

        @Override
        public GetRefundListParams[] newArray(int size) {
            return new GetRefundListParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
