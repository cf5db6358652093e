/*
 * Pairs a total count with a list of RefundOrderBean items. The Parcel carries the count first and
 * the list second, and totalCount is set on its own rather than taken from the list size.
 */
package com.dalnovel.point.data.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

/**
 * Desc : 退款退货列表
 */

public class RefundListResponse extends BaseParcelableBean {

    /**
     * 构造方法
     */
    public RefundListResponse() {
    }

    private int totalCount;
    private List<RefundOrderBean> orderInfoList;

    public List<RefundOrderBean> getOrderInfoList() {
        return orderInfoList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setOrderInfoList(List<RefundOrderBean> orderInfoList) {
        this.orderInfoList = orderInfoList;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalCount);
        // writeTypedList writes the item count and then each item's data, and a null list is
        // written as -1.
        dest.writeTypedList(this.orderInfoList);
    }

    protected RefundListResponse(Parcel in) {
        this.totalCount = in.readInt();
        // Each item is rebuilt with RefundOrderBean.CREATOR, and a written -1 yields null, so null
        // and empty lists stay distinct.
        this.orderInfoList = in.createTypedArrayList(RefundOrderBean.CREATOR);
    }

    public static final Parcelable.Creator<RefundListResponse> CREATOR = new Parcelable.Creator<RefundListResponse>() {
        @Override
        public RefundListResponse createFromParcel(Parcel source) {
            return new RefundListResponse(source);
        }

        @Override
        public RefundListResponse[] newArray(int size) {
            return new RefundListResponse[size];
        }
    };
}
