/*
 * Wraps a single CheckInfoBean so it can be passed between screens through a Parcel.
 */
package com.dalnovel.point.ui.account.order.checkinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;
import com.dalnovel.point.ui.account.order.checkinfo.entity.CheckInfoBean;

public class OrderCheckInfoModifyViewParams extends BaseParcelableBean {
    private CheckInfoBean checkInfoBean;

    public OrderCheckInfoModifyViewParams() {
    }

    public CheckInfoBean getCheckInfoBean() {
        return this.checkInfoBean;
    }

    public void setCheckInfoBean(CheckInfoBean checkInfoBean) {
        this.checkInfoBean = checkInfoBean;
    }

    /**
     * Writes only the bean, without calling the base class. The Parcel constructor likewise skips
     * the base, so both sides stay aligned, and any base state is not carried.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.checkInfoBean, flags);
    }

    protected OrderCheckInfoModifyViewParams(Parcel in) {
        // A null bean written here reads back as null; the CheckInfoBean class loader lets the
        // nested object be recreated.
        this.checkInfoBean = (CheckInfoBean) in.readParcelable(CheckInfoBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OrderCheckInfoModifyViewParams> CREATOR = new Parcelable.Creator<OrderCheckInfoModifyViewParams>() {
        public OrderCheckInfoModifyViewParams createFromParcel(Parcel source) {
            return new OrderCheckInfoModifyViewParams(source);
        }

        public OrderCheckInfoModifyViewParams[] newArray(int size) {
            return new OrderCheckInfoModifyViewParams[size];
        }
    };
}
