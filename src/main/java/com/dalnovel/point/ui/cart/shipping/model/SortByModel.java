/*
 * One sort option with a display name, two int codes for what to sort by and in which order, and a
 * selected flag. It is parcelable so that options can be passed between components. writeToParcel
 * writes name, sortBy, orderBy and then isSelect, and the Parcel constructor reads them back in
 * exactly that order. Neither side calls the base class, so no base fields are written or read.
 * CREATOR rebuilds instances through the protected Parcel constructor.
 */
package com.dalnovel.point.ui.cart.shipping.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.BaseParcelableModel;

public class SortByModel extends BaseParcelableModel {
    private String name;//排序方式名字

    /**
     * 排序依据
     */
    private int sortBy;

    /**
     * 排序方式
     */
    private int orderBy;

    private boolean isSelect;

    /**
     * Sets all four fields; there is no check on the two int codes.
     */
    public SortByModel(String name, int sortBy, int orderBy, boolean isSelect) {
        this.name = name;
        this.sortBy = sortBy;
        this.orderBy = orderBy;
        this.isSelect = isSelect;
    }

    public String getName() {
        return name;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public int getSortBy() {
        return sortBy;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSortBy(int sortBy) {
        this.sortBy = sortBy;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor; swapping
        // sortBy and orderBy on one side alone would swap their values silently.
        dest.writeString(this.name);
        dest.writeInt(this.sortBy);
        dest.writeInt(this.orderBy);
        // Parcel has no boolean write here, so the flag is stored as byte 1 for true and 0 for
        // false.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    protected SortByModel(Parcel in) {
        this.name = in.readString();
        this.sortBy = in.readInt();
        this.orderBy = in.readInt();
        // Any nonzero byte reads back as selected.
        this.isSelect = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls createFromParcel to rebuild an option; newArray only allocates an array of the
     * given size.
     */
    public static final Parcelable.Creator<SortByModel> CREATOR = new Parcelable.Creator<SortByModel>() {
        @Override
        public SortByModel createFromParcel(Parcel source) {
            return new SortByModel(source);
        }

        @Override
        public SortByModel[] newArray(int size) {
            return new SortByModel[size];
        }
    };
}
