/*
 * Bundles a size-guide string and a value name with a list of SkuSizeInfo rows, and makes the
 * group Parcelable. Each row is written through SkuSizeInfo's own writeToParcel and rebuilt by its
 * CREATOR, so the field orders of both classes together define the parcel layout.
 */
package com.dalnovel.point.data.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

public class SkuSizeListInfo extends BaseParcelableBean {

    private String skuSizeGuide;
    private String skuValueName;
    private List<SkuSizeInfo> sizeList;

    public SkuSizeListInfo() {
    }

    public List<SkuSizeInfo> getSizeList() {
        return sizeList;
    }

    public String getSkuSizeGuide() {
        return skuSizeGuide;
    }

    public String getSkuValueName() {
        return skuValueName;
    }

    public void setSizeList(List<SkuSizeInfo> sizeList) {
        this.sizeList = sizeList;
    }

    public void setSkuSizeGuide(String skuSizeGuide) {
        this.skuSizeGuide = skuSizeGuide;
    }

    public void setSkuValueName(String skuValueName) {
        this.skuValueName = skuValueName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.skuSizeGuide);
        dest.writeString(this.skuValueName);
        // Writes the element count, then for each row a 1 marker followed by its fields, or a 0
        // marker for a null row. For two rows that gives 2, 1, row one, 1, row two.
        dest.writeTypedList(this.sizeList);
    }

    protected SkuSizeListInfo(Parcel in) {
        this.skuSizeGuide = in.readString();
        this.skuValueName = in.readString();
        // Needs SkuSizeInfo.CREATOR because the typed list stores no class names for its rows.
        this.sizeList = in.createTypedArrayList(SkuSizeInfo.CREATOR);
    }

    public static final Parcelable.Creator<SkuSizeListInfo> CREATOR = new Parcelable.Creator<SkuSizeListInfo>() {
        @Override
        public SkuSizeListInfo createFromParcel(Parcel source) {
            return new SkuSizeListInfo(source);
        }

        @Override
        public SkuSizeListInfo[] newArray(int size) {
            return new SkuSizeListInfo[size];
        }
    };
}
