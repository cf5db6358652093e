/*
 * Wraps one RefundOrderBean holding the refund detail and moves it through a Parcel as a single
 * nested Parcelable.
 */
package com.dalnovel.point.data.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

/**
 * Desc : 退款退货详情
 */

public class RefundDetailsResponse extends BaseParcelableBean {

    /**
     * 构造方法
     */
    public RefundDetailsResponse() {
    }


    private RefundOrderBean returnedOrderInfoDetailVo;

    public RefundOrderBean getReturnedOrderInfoDetailVo() {
        return returnedOrderInfoDetailVo;
    }

    public void setReturnedOrderInfoDetailVo(RefundOrderBean returnedOrderInfoDetailVo) {
        this.returnedOrderInfoDetailVo = returnedOrderInfoDetailVo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes the nested object's class name and then its own data, and a null
        // field is written as a null marker.
        dest.writeParcelable(this.returnedOrderInfoDetailVo, flags);
    }

    protected RefundDetailsResponse(Parcel in) {
        // RefundOrderBean's class loader lets readParcelable find the class named in the Parcel,
        // and a null marker gives back null.
        this.returnedOrderInfoDetailVo = in.readParcelable(RefundOrderBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<RefundDetailsResponse> CREATOR = new Parcelable.Creator<RefundDetailsResponse>() {
        @Override
        public RefundDetailsResponse createFromParcel(Parcel source) {
            return new RefundDetailsResponse(source);
        }

        @Override
        public RefundDetailsResponse[] newArray(int size) {
            return new RefundDetailsResponse[size];
        }
    };
}
