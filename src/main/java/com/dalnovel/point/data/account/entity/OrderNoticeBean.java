/*
 * Holds a single notice text string and passes it through a Parcel as its only content.
 */
package com.dalnovel.point.data.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

/**
 * Desc : 订单结算时的页面部分公告信息
 */

public class OrderNoticeBean extends BaseParcelableBean {

    /**
     * 构造方法
     */
    public OrderNoticeBean() {
    }


    /**
     * Text of the notice. It may be null, and a null is kept as null across a Parcel round trip
     * because writeString and readString both handle it.
     */
    private String context;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.context);
    }

    protected OrderNoticeBean(Parcel in) {
        this.context = in.readString();
    }

    /**
     * createFromParcel reads the one string through the protected constructor, and newArray
     * returns an array of nulls.
     */
    public static final Parcelable.Creator<OrderNoticeBean> CREATOR = new Parcelable.Creator<OrderNoticeBean>() {
        @Override
        public OrderNoticeBean createFromParcel(Parcel source) {
            return new OrderNoticeBean(source);
        }

        @Override
        public OrderNoticeBean[] newArray(int size) {
            return new OrderNoticeBean[size];
        }
    };
}
