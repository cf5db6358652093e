/*
 * Holds a menu node with its ids, name, ordering values and a nested list of
 * CategoryThirdChildBean items, and carries it through a Parcel. writeToParcel and the Parcel
 * constructor go through the six int and String fields in one shared order and then handle the
 * child list. The list is handed to CategoryThirdChildBean.CREATOR, so each child is flattened
 * with its own field order inside this parcel. The two sequences must stay aligned for unparceling
 * to work.
 */
package com.dalnovel.point.ui.category.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

public class CategoryChildBean extends BaseParcelableBean {
    private int recId;
    private int parentId; //父id
    private String menuName; //菜单名称
    private int sort;
    private int tier;
    private int menuStyle;

    /**
     * Nested entries; may be null, and the typed-list methods of Parcel carry a null list through
     * as null rather than as an empty list.
     */
    private List<CategoryThirdChildBean> children;

    public CategoryChildBean() {
    }

    public List<CategoryThirdChildBean> getChildren() {
        return children;
    }

    public String getMenuName() {
        return menuName;
    }

    public int getMenuStyle() {
        return menuStyle;
    }

    public int getParentId() {
        return parentId;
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

    public void setChildren(List<CategoryThirdChildBean> children) {
        this.children = children;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setMenuStyle(int menuStyle) {
        this.menuStyle = menuStyle;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setRecId(int recId) {
        this.recId = recId;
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
        dest.writeInt(this.parentId);
        dest.writeString(this.menuName);
        dest.writeInt(this.sort);
        dest.writeInt(this.tier);
        dest.writeInt(this.menuStyle);
        // Written last, after all the fixed fields, and each element is written through its own
        // writeToParcel.
        dest.writeTypedList(this.children);
    }

    public static final Parcelable.Creator<CategoryChildBean> CREATOR = new Parcelable.Creator<CategoryChildBean>() {
        @Override
        public CategoryChildBean createFromParcel(Parcel source) {
            return new CategoryChildBean(source);
        }

        @Override
        public CategoryChildBean[] newArray(int size) {
            return new CategoryChildBean[size];
        }
    };

    public CategoryChildBean(Parcel parcel) {
        this.recId = parcel.readInt();
        this.parentId = parcel.readInt();
        this.menuName = parcel.readString();
        this.sort = parcel.readInt();
        this.tier = parcel.readInt();
        this.menuStyle = parcel.readInt();
        // createTypedArrayList returns an ArrayList, or null when a null list was written, so
        // getChildren can return null after a round trip.
        this.children = parcel.createTypedArrayList(CategoryThirdChildBean.CREATOR);
    }
}
