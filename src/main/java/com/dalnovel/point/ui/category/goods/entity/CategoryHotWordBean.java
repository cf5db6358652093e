/*
 * Holds a hot word tied to a category id, together with a selected flag, and passes it through a
 * Parcel. writeToParcel writes the category id, the word and the flag in that order, and the
 * Parcel constructor must read them back in the same order.
 */
package com.dalnovel.point.ui.category.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class CategoryHotWordBean extends BaseParcelableBean {

    private String categoryId;
    private String hotWord;

    private boolean select;

    public static final Parcelable.Creator<CategoryHotWordBean> CREATOR = new Parcelable.Creator<CategoryHotWordBean>() {
        @Override
        public CategoryHotWordBean createFromParcel(Parcel in) {
            return new CategoryHotWordBean(in);
        }

        @Override
        public CategoryHotWordBean[] newArray(int size) {
            return new CategoryHotWordBean[size];
        }
    };

    public CategoryHotWordBean() {}

    public String getCategoryId() {
        return categoryId;
    }

    public String getHotWord() {
        return hotWord;
    }

    public boolean isSelect() {
        return select;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setHotWord(String hotWord) {
        this.hotWord = hotWord;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryId);
        dest.writeString(this.hotWord);
        // The flag is written as a four-byte int, 1 or 0, and read back with == 1. The reader has
        // to stay readInt, because a byte read would misalign the Parcel.
        dest.writeInt(this.select ? 1 : 0);
    }

    /**
     * Reached through CREATOR. Only a stored value of 1 yields selected, and writeToParcel never
     * writes anything other than 1 or 0.
     */
    protected CategoryHotWordBean(Parcel in) {
        this.categoryId = in.readString();
        this.hotWord = in.readString();
        this.select = in.readInt() == 1;
    }
}
