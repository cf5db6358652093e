/*
 * Holds a top-level category's id and name with a select flag, and round-trips them through an
 * Android Parcel in the order id, name, flag. writeToParcel and the Parcel constructor must keep
 * that order in step.
 */
package com.dalnovel.point.data.category.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class PrimaryCategoryBean extends BaseParcelableBean {
    private String categoryName;
    private String categoryId;
    /**
     * Parcelled along with the id and name, so a copy rebuilt from a Parcel keeps the same flag
     * value.
     */
    private boolean select;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public PrimaryCategoryBean() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryId);
        dest.writeString(this.categoryName);
        // Parcel has no boolean slot used here, so the flag travels as one byte: true as 1 and
        // false as 0.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    protected PrimaryCategoryBean(Parcel in) {
        this.categoryId = in.readString();
        this.categoryName = in.readString();
        // Any nonzero byte reads as true, so the 1/0 encoding written above round-trips exactly.
        this.select = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PrimaryCategoryBean> CREATOR = new Parcelable.Creator<PrimaryCategoryBean>() {
        @Override
        public PrimaryCategoryBean createFromParcel(Parcel source) {
            return new PrimaryCategoryBean(source);
        }

        @Override
        public PrimaryCategoryBean[] newArray(int size) {
            return new PrimaryCategoryBean[size];
        }
    };
}
