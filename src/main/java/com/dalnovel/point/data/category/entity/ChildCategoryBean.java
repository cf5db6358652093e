/*
 * Holds one leaf category's icon, name and id together with its parent's id and name, and moves it
 * across Android components through a Parcel. writeToParcel and the Parcel constructor must visit
 * the five strings in one shared order: categoryId, categoryName, categoryIcon, parentId,
 * parentCategoryName. A Parcel is read back by position, not by name. CREATOR is how Android
 * rebuilds instances, including inside the typed child list of SecondaryCategoryBean.
 */
package com.dalnovel.point.data.category.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class ChildCategoryBean extends BaseParcelableBean {
    private String categoryIcon;
    private String categoryName;
    private String categoryId;
    private String parentId;
    private String parentCategoryName;

    public String getCategoryIcon() {
        return categoryIcon;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getParentCategoryName() {
        return parentCategoryName;
    }

    public String getParentId() {
        return parentId;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setParentCategoryName(String parentCategoryName) {
        this.parentCategoryName = parentCategoryName;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public ChildCategoryBean() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order differs from the order the fields are declared in. The Parcel
        // constructor reads in exactly this sequence, so reordering either side shifts every later
        // string into the wrong field.
        dest.writeString(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeString(this.categoryIcon);
        dest.writeString(this.parentId);
        dest.writeString(this.parentCategoryName);
    }

    /**
     * Reads nothing for the base class through super(in), matching writeToParcel, which writes
     * nothing for it either.
     */
    protected ChildCategoryBean(Parcel in) {
        this.categoryId = in.readString();
        this.categoryName = in.readString();
        this.categoryIcon = in.readString();
        this.parentId = in.readString();
        this.parentCategoryName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ChildCategoryBean> CREATOR = new Parcelable.Creator<ChildCategoryBean>() {
        @Override
        public ChildCategoryBean createFromParcel(Parcel source) {
            return new ChildCategoryBean(source);
        }

        @Override
        public ChildCategoryBean[] newArray(int size) {
            return new ChildCategoryBean[size];
        }
    };
}
