/*
 * Pairs a total count with a list of OrderBean items and moves both through a Parcel, count first
 * and list second. totalCount is set on its own and is never computed from the list size.
 */
package com.dalnovel.point.data.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

/**
 * Desc : 订单列表
 */

public class OrderListResponse extends BaseParcelableBean {

    /**
     * 构造方法
     */
    public OrderListResponse() {
    }

    private int totalCount;
    private List<OrderBean> orderInfoList;

    public List<OrderBean> getOrderInfoList() {
        return orderInfoList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setOrderInfoList(List<OrderBean> orderInfoList) {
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
        // writeTypedList writes the item count and then each OrderBean's own data, and a null list
        // is written as -1.
        dest.writeTypedList(this.orderInfoList);
    }

    protected OrderListResponse(Parcel in) {
        this.totalCount = in.readInt();
        // createTypedArrayList rebuilds each item with OrderBean.CREATOR and returns null when -1
        // was written, so a null list stays null and an empty list stays empty.
        this.orderInfoList = in.createTypedArrayList(OrderBean.CREATOR);
    }

    public static final Parcelable.Creator<OrderListResponse> CREATOR = new Parcelable.Creator<OrderListResponse>() {
        @Override
        public OrderListResponse createFromParcel(Parcel source) {
            return new OrderListResponse(source);
        }

        @Override
        public OrderListResponse[] newArray(int size) {
            return new OrderListResponse[size];
        }
    };
}
