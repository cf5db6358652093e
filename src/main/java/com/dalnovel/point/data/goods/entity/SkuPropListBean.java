/*
 * Holds one SKU property group, made of an integer id, a display name and a list of SkuPropBean
 * values, and lets it pass through an Android Parcel. writeToParcel and the Parcel constructor
 * must handle the fields in the same order: name, id, then the typed list.
 */
package com.dalnovel.point.data.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

public class SkuPropListBean extends BaseParcelableBean {

    private List<SkuPropBean> skuDetailList;
    private int skuKeyId;
    private String skuKeyName;

    public SkuPropListBean() {
    }

    public List<SkuPropBean> getSkuDetailList() {
        return skuDetailList;
    }

    public int getSkuKeyId() {
        return skuKeyId;
    }

    public String getSkuKeyName() {
        return skuKeyName;
    }

    public void setSkuDetailList(List<SkuPropBean> skuDetailList) {
        this.skuDetailList = skuDetailList;
    }

    public void setSkuKeyId(int skuKeyId) {
        this.skuKeyId = skuKeyId;
    }

    public void setSkuKeyName(String skuKeyName) {
        this.skuKeyName = skuKeyName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.skuKeyName);
        dest.writeInt(this.skuKeyId);
        // A null list is written as a count of -1, which createTypedArrayList reads back as null.
        // A null list and an empty list therefore stay distinct after a round trip.
        dest.writeTypedList(this.skuDetailList);
    }

    protected SkuPropListBean(Parcel in) {
        this.skuKeyName = in.readString();
        this.skuKeyId = in.readInt();
        this.skuDetailList = in.createTypedArrayList(SkuPropBean.CREATOR);
    }

    /**
     * Android's parcel code looks this field up by name to rebuild instances, so it has to stay
     * public static final with this name.
     */
    public static final Parcelable.Creator<SkuPropListBean> CREATOR = new Parcelable.Creator<SkuPropListBean>() {
        @Override
        public SkuPropListBean createFromParcel(Parcel source) {
            return new SkuPropListBean(source);
        }

        @Override
        public SkuPropListBean[] newArray(int size) {
            return new SkuPropListBean[size];
        }
    };
}
