/*
 * Carries a category id, name and parent id and copies them through a Parcel. writeToParcel emits
 * a long, a string and an int in that order. The Parcel constructor reads the same three types in
 * the same order, which CREATOR relies on when rebuilding instances.
 */
package com.dalnovel.point.data.cart.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class SecondCategoryBean extends BaseParcelableBean {

    /**
     * Stored as a long while parentId is an int, so a parent id above Integer.MAX_VALUE cannot be
     * held here.
     */
    private long categoryId;
    private String categoryName;
    private int parentId;

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getParentId() {
        return parentId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.categoryId);
        // writeString accepts a null name and readString returns null for it, so an unset name
        // survives the round trip.
        dest.writeString(this.categoryName);
        dest.writeInt(this.parentId);
    }

    public SecondCategoryBean() {
    }

    protected SecondCategoryBean(Parcel in) {
        this.categoryId = in.readLong();
        this.categoryName = in.readString();
        this.parentId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SecondCategoryBean> CREATOR = new Parcelable.Creator<SecondCategoryBean>() {
        @Override
        public SecondCategoryBean createFromParcel(Parcel source) {
            return new SecondCategoryBean(source);
        }

        @Override
        public SecondCategoryBean[] newArray(int size) {
            return new SecondCategoryBean[size];
        }
    };
}
