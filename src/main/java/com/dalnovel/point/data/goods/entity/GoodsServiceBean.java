/*
 * Holds one service-guarantee entry for the goods detail page, consisting of a description and an
 * icon, and parcels it. writeToParcel and the Parcel constructor both use the order desc then
 * icon.
 */
package com.dalnovel.point.data.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

/**
 * <p>描述：商品详情页底部 服务保障Bean</p>
 */
public  class GoodsServiceBean extends BaseParcelableBean {
    /**
     * desc : 服务描述
     * icon : 服务图标
     */

    private String desc;
    /**
     * Parceled second, after desc. A null value comes back as null.
     */
    private String icon;

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }


    /**
     * Rebuilds entries through the protected constructor. newArray returns an array of nulls of
     * the requested size.
     */
    public static final Parcelable.Creator<GoodsServiceBean> CREATOR = new Parcelable.Creator<GoodsServiceBean>() {
        @Override
        public GoodsServiceBean createFromParcel(Parcel source) {
            return new GoodsServiceBean(source);
        }

        @Override
        public GoodsServiceBean[] newArray(int size) {
            return new GoodsServiceBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes two strings in a fixed order. The constructor must read them in the same order, or
     * the description and icon would swap.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.desc);
        dest.writeString(this.icon);
    }

    public GoodsServiceBean() {
    }

    /**
     * Reads desc and then icon, matching writeToParcel.
     */
    protected GoodsServiceBean(Parcel in) {
        this.desc = in.readString();
        this.icon = in.readString();
    }
}
