/*
 * Holds one tab entry (name, sort value and id) and carries it through an Android Parcel.
 * writeToParcel writes tabName, sort and recId in that order, and the Parcel constructor reads
 * them back in the same order, so a change to one must be made in the other. CREATOR is the hook
 * Android uses to rebuild instances and arrays from a Parcel.
 */
package com.dalnovel.point.ui.category.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class CategoryCatBean extends BaseParcelableBean {
    private String tabName; //频道名称
    private int sort; //排序
    private int recId; //分类id

    public CategoryCatBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; Parcel keeps no field names, so a swapped
     * read would put values into the wrong fields.
     */
    protected CategoryCatBean(Parcel in) {
        tabName = in.readString();
        sort = in.readInt();
        recId = in.readInt();
    }

    public static final Parcelable.Creator<CategoryCatBean> CREATOR = new Parcelable.Creator<CategoryCatBean>() {
        @Override
        public CategoryCatBean createFromParcel(Parcel in) {
            return new CategoryCatBean(in);
        }

        @Override
        public CategoryCatBean[] newArray(int size) {
            return new CategoryCatBean[size];
        }
    };

    public int getRecId() {
        return recId;
    }

    public int getSort() {
        return sort;
    }

    public String getTabName() {
        return tabName;
    }

    public void setRecId(int recId) {
        this.recId = recId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor or other special object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tabName);
        dest.writeInt(sort);
        dest.writeInt(recId);
    }
}
