/*
 * Pairs a SKU text with an order-goods id and parcels them as a string followed by an int.
 * writeToParcel fixes that order, and the Parcel constructor used by CREATOR and readFromParcel
 * both read the string first, then the int.
 */
package com.dalnovel.point.data.account.entity;

import android.os.Parcel;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

/**
 * Sku
 */
public class SkuValueBean extends BaseParcelableBean {
    private int orderGoodsId;
    private String skuTranValue;

    /**
     * Takes the text before the id, the same order used on the parcel, although the fields are
     * declared the other way round.
     */
    public SkuValueBean(String skuTranValue, int orderGoodsId) {
        this.skuTranValue = skuTranValue;
        this.orderGoodsId = orderGoodsId;
    }

    public int getOrderGoodsId() {
        return orderGoodsId;
    }

    public String getSkuTranValue() {
        return skuTranValue;
    }

    /**
     * Refills this instance in place and must stay in step with writeToParcel and the Parcel
     * constructor.
     */
    public void readFromParcel(Parcel in) {
        skuTranValue = in.readString();
        orderGoodsId = in.readInt();
    }

    public void setOrderGoodsId(int orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public void setSkuTranValue(String skuTranValue) {
        this.skuTranValue = skuTranValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(skuTranValue);
        dest.writeInt(orderGoodsId);
    }

    public SkuValueBean() {
    }

    protected SkuValueBean(Parcel in) {
        skuTranValue = in.readString();
        orderGoodsId = in.readInt();
    }

    public static final Creator<SkuValueBean> CREATOR = new Creator<SkuValueBean>() {
        @Override
        public SkuValueBean createFromParcel(Parcel in) {
            return new SkuValueBean(in);
        }

        @Override
        public SkuValueBean[] newArray(int size) {
            return new SkuValueBean[size];
        }
    };
}
