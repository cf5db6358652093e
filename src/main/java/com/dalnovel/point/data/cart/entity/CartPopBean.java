/*
 * Holds one promotion group of the cart (its promoted goods entries, a free-shipping object and a
 * money-total object) and moves it through a Parcel. writeToParcel and the Parcel constructor must
 * keep the same field order: list, then free-shipping object, then totals.
 */
package com.dalnovel.point.data.cart.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

public class CartPopBean extends BaseParcelableBean {

    private List<CartPopGoodsBean> popCartPromoteInfos;
    private CartFreeShippingBean freeShippingInfo;
    private CartAmountBean totalMoneyInfo;

    public CartPopBean() {
    }

    public CartFreeShippingBean getFreeShippingInfo() {
        return freeShippingInfo;
    }

    public List<CartPopGoodsBean> getPopCartPromoteInfos() {
        return popCartPromoteInfos;
    }

    public CartAmountBean getTotalMoneyInfo() {
        return totalMoneyInfo;
    }

    public void setFreeShippingInfo(CartFreeShippingBean freeShippingInfo) {
        this.freeShippingInfo = freeShippingInfo;
    }

    public void setPopCartPromoteInfos(List<CartPopGoodsBean> popCartPromoteInfos) {
        this.popCartPromoteInfos = popCartPromoteInfos;
    }

    public void setTotalMoneyInfo(CartAmountBean totalMoneyInfo) {
        this.totalMoneyInfo = totalMoneyInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // The list is written as typed items, so the constructor has to read it back through
        // CartPopGoodsBean.CREATOR. A null list is written as a marker and read back as null.
        dest.writeTypedList(this.popCartPromoteInfos);
        dest.writeParcelable(this.freeShippingInfo, i);
        dest.writeParcelable(this.totalMoneyInfo,i);
    }

    public static final Parcelable.Creator<CartPopBean> CREATOR = new Parcelable.Creator<CartPopBean>() {
        @Override
        public CartPopBean createFromParcel(Parcel source) {
            return new CartPopBean(source);
        }

        @Override
        public CartPopBean[] newArray(int size) {
            return new CartPopBean[size];
        }
    };

    protected CartPopBean(Parcel in) {
        this.popCartPromoteInfos = in.createTypedArrayList(CartPopGoodsBean.CREATOR);
        // readParcelable returns null when null was written, so either nested object may be absent
        // after unparcelling.
        this.freeShippingInfo = in.readParcelable(CartFreeShippingBean.class.getClassLoader());
        this.totalMoneyInfo = in.readParcelable(CartAmountBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
