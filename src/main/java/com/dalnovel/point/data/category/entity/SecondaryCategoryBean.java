/*
 * Groups a mid-level category's id and name with its list of ChildCategoryBean entries and moves
 * the whole tree through a Parcel. The children are written with writeTypedList and rebuilt with
 * createTypedArrayList using ChildCategoryBean.CREATOR. Each child is therefore serialized by its
 * own writeToParcel and rebuilt by its own Parcel constructor, nested after this object's two
 * strings.
 */
package com.dalnovel.point.data.category.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

public class SecondaryCategoryBean extends BaseParcelableBean {
    private String categoryName;
    private String categoryId;
    private List<ChildCategoryBean> childCategoryList;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<ChildCategoryBean> getChildCategoryList() {
        return childCategoryList;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setChildCategoryList(List<ChildCategoryBean> childCategoryList) {
        this.childCategoryList = childCategoryList;
    }

    public SecondaryCategoryBean() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryId);
        dest.writeString(this.categoryName);
        // A null list is written as a negative count, and createTypedArrayList then returns null.
        // Null and empty lists therefore stay distinct after a round trip.
        dest.writeTypedList(this.childCategoryList);
    }

    protected SecondaryCategoryBean(Parcel in) {
        this.categoryId = in.readString();
        this.categoryName = in.readString();
        // Returns a newly built ArrayList of new ChildCategoryBean objects, not the list instance
        // that was written.
        this.childCategoryList = in.createTypedArrayList(ChildCategoryBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SecondaryCategoryBean> CREATOR = new Parcelable.Creator<SecondaryCategoryBean>() {
        @Override
        public SecondaryCategoryBean createFromParcel(Parcel source) {
            return new SecondaryCategoryBean(source);
        }

        @Override
        public SecondaryCategoryBean[] newArray(int size) {
            return new SecondaryCategoryBean[size];
        }
    };
}
