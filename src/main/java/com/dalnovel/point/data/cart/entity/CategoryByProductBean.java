/*
 * Pairs a category id and name with its list of second-level category entries and carries them
 * across a Parcel. The id is written first as a long, then the name, then the typed list, and the
 * Parcel constructor reads them back in that exact order.
 */
package com.dalnovel.point.data.cart.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

public class CategoryByProductBean extends BaseParcelableBean {

    private long categoryId;
    private String categoryName;
    private List<SecondCategoryBean> categoryNavVOList;

    public CategoryByProductBean() {
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<SecondCategoryBean> getCategoryNavVOList() {
        return categoryNavVOList;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryNavVOList(List<SecondCategoryBean> categoryNavVOList) {
        this.categoryNavVOList = categoryNavVOList;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeLong(this.categoryId);
        dest.writeString(this.categoryName);
        // A null list is written as a marker and returns as null, not as an empty list, so callers
        // of getCategoryNavVOList still need a null check.
        dest.writeTypedList(this.categoryNavVOList);
    }

    public static final Parcelable.Creator<CategoryByProductBean> CREATOR = new Creator<CategoryByProductBean>() {
        @Override
        public CategoryByProductBean createFromParcel(Parcel source) {
            return new CategoryByProductBean(source);
        }

        @Override
        public CategoryByProductBean[] newArray(int size) {
            return new CategoryByProductBean[size];
        }
    };

    protected CategoryByProductBean(Parcel in) {
        this.categoryId = in.readLong();
        this.categoryName = in.readString();
        // Items are rebuilt through SecondCategoryBean.CREATOR, which must match the type written
        // by writeTypedList above.
        this.categoryNavVOList = in.createTypedArrayList(SecondCategoryBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
