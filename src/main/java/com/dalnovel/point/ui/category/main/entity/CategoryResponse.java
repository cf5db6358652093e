/*
 * Holds a selectable menu entry (id, name, sort value, tier and a select flag) and carries it
 * through a Parcel. The writer and the Parcel constructor share one field order: recId, menuName,
 * sort, tier, then the flag. A new field must be added at the same position in both.
 */
package com.dalnovel.point.ui.category.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class CategoryResponse extends BaseParcelableBean {
    private String menuName;  //菜单名称
    private int sort;
    private int recId;
    private int tier;
    /**
     * Selection state of the entry; false until setSelect changes it.
     */
    private boolean select;

    public CategoryResponse() {
    }

    public String getMenuName() {
        return menuName;
    }

    public int getRecId() {
        return recId;
    }

    public int getSort() {
        return sort;
    }

    public int getTier() {
        return tier;
    }

    public boolean isSelect() {
        return select;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setRecId(int recId) {
        this.recId = recId;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTier(int tier) {
        this.tier = tier;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.recId);
        dest.writeString(this.menuName);
        dest.writeInt(this.sort);
        dest.writeInt(this.tier);
        // The flag is sent as one byte: true becomes 1 and false becomes 0.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<CategoryResponse> CREATOR = new Parcelable.Creator<CategoryResponse>() {
        @Override
        public CategoryResponse createFromParcel(Parcel parcel) {
            return new CategoryResponse(parcel);
        }

        @Override
        public CategoryResponse[] newArray(int size) {
            return new CategoryResponse[size];
        }
    };

    public CategoryResponse(Parcel parcel) {
        this.recId = parcel.readInt();
        this.menuName = parcel.readString();
        this.sort = parcel.readInt();
        this.tier = parcel.readInt();
        // Any non-zero byte reads as true, so a written 1 restores select as true and a written 0
        // restores it as false.
        this.select = parcel.readByte() != 0;
    }
}
