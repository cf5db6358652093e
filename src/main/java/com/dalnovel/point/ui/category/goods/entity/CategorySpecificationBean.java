/*
 * Holds a specification key (a nullable Long id and a name) with the list of its values, and
 * passes it between components as a Parcelable. writeToParcel, the Parcel constructor and
 * readFromParcel share one order: id, name, value list. The values are rebuilt with
 * CategorySpecificationChildBean.CREATOR, so each nested value round-trips along with its key.
 */
package com.dalnovel.point.ui.category.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

public class CategorySpecificationBean extends BaseParcelableBean {

    /**
     * The id is a boxed Long so it can be null. For that reason it goes through writeValue and
     * readValue, which record a type tag and accept null, rather than writeLong.
     */
    private Long specificationKeyId;

    private String specificationKeyName;

    private List<CategorySpecificationChildBean> specificationValueVOList;

    public static final Parcelable.Creator<CategorySpecificationBean> CREATOR = new Parcelable.Creator<CategorySpecificationBean>() {
        @Override
        public CategorySpecificationBean createFromParcel(Parcel in) {
            return new CategorySpecificationBean(in);
        }

        @Override
        public CategorySpecificationBean[] newArray(int size) {
            return new CategorySpecificationBean[size];
        }
    };

    public CategorySpecificationBean() {}

    public Long getSpecificationKeyId() {
        return specificationKeyId;
    }

    public String getSpecificationKeyName() {
        return specificationKeyName;
    }

    public List<CategorySpecificationChildBean> getSpecificationValueVOList() {
        return specificationValueVOList;
    }

    public void readFromParcel(Parcel in) {
        // readValue returns an Object, hence the cast. A null id written by writeValue comes back
        // as null, and a stored Long comes back as a Long.
        specificationKeyId = (Long) in.readValue(Long.class.getClassLoader());
        specificationKeyName = in.readString();
        // Gives null if a null list was written, and otherwise a new ArrayList of freshly created
        // children.
        specificationValueVOList = in.createTypedArrayList(CategorySpecificationChildBean.CREATOR);
    }

    public void setSpecificationKeyId(Long specificationKeyId) {
        this.specificationKeyId = specificationKeyId;
    }

    public void setSpecificationKeyName(String specificationKeyName) {
        this.specificationKeyName = specificationKeyName;
    }

    public void setSpecificationValueVOList(List<CategorySpecificationChildBean> specificationValueVOList) {
        this.specificationValueVOList = specificationValueVOList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(specificationKeyId);
        dest.writeString(specificationKeyName);
        // Writes the element count and then each child through its own writeToParcel; a null list
        // is written as a null marker.
        dest.writeTypedList(specificationValueVOList);
    }

    protected CategorySpecificationBean(Parcel in) {
        specificationKeyId = (Long) in.readValue(Long.class.getClassLoader());
        specificationKeyName = in.readString();
        specificationValueVOList = in.createTypedArrayList(CategorySpecificationChildBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
