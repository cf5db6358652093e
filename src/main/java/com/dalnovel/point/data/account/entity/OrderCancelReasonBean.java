/*
 * Holds one cancel-reason choice: a nullable numeric key, its display text and a selected flag
 * toggled through setChecked. writeToParcel, the Parcel constructor and readFromParcel all move
 * the fields in the same order (key, text, flag), so any of the readers can read what
 * writeToParcel wrote.
 */
package com.dalnovel.point.data.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

/**
 * Desc : 订单取消原因
 */

public class OrderCancelReasonBean extends BaseParcelableBean {

    /**
     * 构造方法
     */
    public OrderCancelReasonBean() {
    }

    //原因
    private Integer key;

    //内容
    private String text;

    //是否被选中
    private boolean isChecked;

    /**
     * A null key, as on a freshly built instance, is returned as 0, so callers cannot tell a
     * missing key from a key of 0.
     */
    public int getKey() {
        return key == null ? 0 : key;
    }

    public String getText() {
        return text;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Refills this existing object instead of making a new one, and reads in the order
     * writeToParcel wrote.
     */
    public void readFromParcel(Parcel source) {
        key = (Integer) source.readValue(Integer.class.getClassLoader());
        text = source.readString();
        isChecked = source.readByte() != 0;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setKey(Integer key) {
        this.key = key;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null key survives the round trip and
        // readValue gives back null.
        dest.writeValue(key);
        dest.writeString(text);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    protected OrderCancelReasonBean(Parcel in) {
        this.key = (Integer) in.readValue(Integer.class.getClassLoader());
        this.text = in.readString();
        isChecked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<OrderCancelReasonBean> CREATOR = new Parcelable.Creator<OrderCancelReasonBean>() {
        @Override
        public OrderCancelReasonBean createFromParcel(Parcel source) {
            return new OrderCancelReasonBean(source);
        }

        @Override
        public OrderCancelReasonBean[] newArray(int size) {
            return new OrderCancelReasonBean[size];
        }
    };
}
