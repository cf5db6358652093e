/*
 * Holds one value of a specification, an optional Long id and a name. It is Parcelable so that
 * CategorySpecificationBean can write and rebuild a typed list of these values. The id is written
 * first and the name second, and both the Parcel constructor and readFromParcel read them back in
 * that order.
 */
package com.dalnovel.point.ui.category.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class CategorySpecificationChildBean extends BaseParcelableBean {

    /**
     * The id is nullable and is written with writeValue, which tags its type, so null survives a
     * Parcel round trip.
     */
    private Long specificationValueId;

    private String specificationValueName;

    public static final Parcelable.Creator<CategorySpecificationChildBean> CREATOR = new Parcelable.Creator<CategorySpecificationChildBean>() {
        @Override
        public CategorySpecificationChildBean createFromParcel(Parcel in) {
            return new CategorySpecificationChildBean(in);
        }

        @Override
        public CategorySpecificationChildBean[] newArray(int size) {
            return new CategorySpecificationChildBean[size];
        }
    };

    public CategorySpecificationChildBean() {}

    public Long getSpecificationValueId() {
        return specificationValueId;
    }

    public String getSpecificationValueName() {
        return specificationValueName;
    }

    /**
     * Refills an existing instance using the same reads as the Parcel constructor. Adding a field
     * means changing all three parcel methods together.
     */
    public void readFromParcel(Parcel in) {
        specificationValueId = (Long) in.readValue(Long.class.getClassLoader());
        specificationValueName = in.readString();
    }

    public void setSpecificationValueId(Long specificationValueId) {
        this.specificationValueId = specificationValueId;
    }

    public void setSpecificationValueName(String specificationValueName) {
        this.specificationValueName = specificationValueName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Because writeValue also writes a type tag, the reader must use readValue rather than
        // readLong to stay aligned with the string that follows.
        dest.writeValue(specificationValueId);
        dest.writeString(specificationValueName);
    }

    protected CategorySpecificationChildBean(Parcel in) {
        specificationValueId = (Long) in.readValue(Long.class.getClassLoader());
        specificationValueName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
