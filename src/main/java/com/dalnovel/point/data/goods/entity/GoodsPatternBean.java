/*
 * Holds one specification row of a goods item, made of a numeric key id, a key name and a value,
 * and parcels it. The three fields are always written and read in the order id, name, value.
 * GoodsDetailsResponse rebuilds its patternList through this class's CREATOR.
 */
package com.dalnovel.point.data.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

/**
 * <p>描述：商品详情pager商品规格Bean 描述</p>
 */
public  class GoodsPatternBean extends BaseParcelableBean {

    /**
     * This id is a long written with writeLong, so the reader must use readLong to take the same
     * eight bytes. It reads 0 when unset.
     */
    private long patternKeyId;
    private String patternKeyName;
    private String patternValue;

    public long getPatternKeyId() {
        return patternKeyId;
    }

    public String getPatternKeyName() {
        return patternKeyName;
    }

    public String getPatternValue() {
        return patternValue;
    }

    public void setPatternKeyId(long patternKeyId) {
        this.patternKeyId = patternKeyId;
    }

    public void setPatternKeyName(String patternKeyName) {
        this.patternKeyName = patternKeyName;
    }

    public void setPatternValue(String patternValue) {
        this.patternValue = patternValue;
    }


    /**
     * Hands each parcel to the protected constructor. newArray returns an array of nulls of the
     * given size.
     */
    public static final Parcelable.Creator<GoodsPatternBean> CREATOR = new Parcelable.Creator<GoodsPatternBean>() {
        @Override
        public GoodsPatternBean createFromParcel(Parcel source) {
            return new GoodsPatternBean(source);
        }

        @Override
        public GoodsPatternBean[] newArray(int size) {
            return new GoodsPatternBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the long id before the two strings. Changing this order without changing the
     * constructor shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.patternKeyId);
        dest.writeString(this.patternKeyName);
        dest.writeString(this.patternValue);
    }

    public GoodsPatternBean() {
    }

    /**
     * Reads the fields in the same order as writeToParcel: the long, then the two strings.
     */
    protected GoodsPatternBean(Parcel in) {
        this.patternKeyId = in.readLong();
        this.patternKeyName = in.readString();
        this.patternValue = in.readString();
    }
}
