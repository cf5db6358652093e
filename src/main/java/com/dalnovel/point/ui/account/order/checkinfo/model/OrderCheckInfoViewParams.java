/*
 * Screen parameters for the order check-info page: the order's id and serial number, plus the
 * CheckInfoBean once one is set. The presenter reads the id and serial number to load data, and
 * reads the bean's address to build a modify request. All three are parcelled after the base
 * ViewParamsModel state.
 */
package com.dalnovel.point.ui.account.order.checkinfo.model;

import android.os.Parcel;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.ui.account.order.checkinfo.entity.CheckInfoBean;

public class OrderCheckInfoViewParams extends ViewParamsModel {
    private long orderId;
    private String orderSn;

    /**
     * Not set by either constructor; it stays null until setCheckInfoBean is called, and
     * modifyCheckInfo needs it to be present.
     */
    private CheckInfoBean checkInfoBean;

    public OrderCheckInfoViewParams(long orderId, String orderSn) {
        this.orderId = orderId;
        this.orderSn = orderSn;
    }

    public CheckInfoBean getCheckInfoBean() {
        return this.checkInfoBean;
    }

    public long getOrderId() {
        return this.orderId;
    }

    public String getOrderSn() {
        return this.orderSn;
    }

    public void setCheckInfoBean(CheckInfoBean checkInfoBean) {
        this.checkInfoBean = checkInfoBean;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.orderId);
        dest.writeString(this.orderSn);
        dest.writeParcelable(this.checkInfoBean, flags);
    }

    public OrderCheckInfoViewParams() {
    }

    protected OrderCheckInfoViewParams(Parcel in) {
        super(in);
        this.orderId = in.readLong();
        this.orderSn = in.readString();
        this.checkInfoBean = (CheckInfoBean) in.readParcelable(CheckInfoBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderCheckInfoViewParams> CREATOR = new Creator<OrderCheckInfoViewParams>() {
        public OrderCheckInfoViewParams createFromParcel(Parcel source) {
            return new OrderCheckInfoViewParams(source);
        }

        public OrderCheckInfoViewParams[] newArray(int size) {
            return new OrderCheckInfoViewParams[size];
        }
    };
}
