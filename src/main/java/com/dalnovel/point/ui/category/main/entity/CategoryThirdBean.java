/*
 * Holds one category item with ids, names, image and page links, a type, an index and a pair of
 * titles, and carries all thirteen fields through a Parcel. writeToParcel and the Parcel
 * constructor use the same order, so a field added to one must go into the same position in the
 * other. getDisplayTitle chooses between pageTitle and title for display. The int-only constructor
 * builds an item that carries nothing but a type.
 */
package com.dalnovel.point.ui.category.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.StringUtils;
import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class CategoryThirdBean extends BaseParcelableBean {
    private int recId;
    private String categoryId;
    private String categoryName;
    private int sort;
    private String imgUrl;
    private String parentCategoryName;
    private String parentId;
    private String pageUrl;
    private String title;
    private int type;
    /**
     * Set by callers through setIndex; inside this class it is only stored, returned and parceled.
     */
    private int index;
    private String pageTitle;
    private String firstCategoryId; //一级分类id

    public CategoryThirdBean() {
    }

    /**
     * Ints and Strings are read in the same interleaved order that writeToParcel writes them; a
     * swapped read would shift every later value.
     */
    public CategoryThirdBean(Parcel parcel) {
        this.recId = parcel.readInt();
        this.categoryId = parcel.readString();
        this.categoryName = parcel.readString();
        this.sort = parcel.readInt();
        this.imgUrl = parcel.readString();
        this.parentCategoryName = parcel.readString();
        this.parentId = parcel.readString();
        this.pageUrl = parcel.readString();
        this.title = parcel.readString();
        this.type = parcel.readInt();
        this.index = parcel.readInt();
        this.pageTitle = parcel.readString();
        this.firstCategoryId = parcel.readString();
    }

    /**
     * Sets only type: every String field stays null and every other int stays 0, so
     * getDisplayTitle on such an item returns null.
     */
    public CategoryThirdBean(int type) {
        this.type = type;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Prefers pageTitle and falls back to title when the StringUtils check on pageTitle returns true.
     */
    public String getDisplayTitle() {
        // isEmpty is true only for null or zero-length text. Example: pageTitle null and title "A"
        // gives "A"; a pageTitle of a single space is not empty, so the space is returned.
        return !StringUtils.isEmpty(pageTitle) ? pageTitle : title;
    }

    public String getFirstCategoryId() {
        return firstCategoryId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIndex() {
        return index;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getParentCategoryName() {
        return parentCategoryName;
    }

    public String getParentId() {
        return parentId;
    }

    public int getRecId() {
        return recId;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setFirstCategoryId(String firstCategoryId) {
        this.firstCategoryId = firstCategoryId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setParentCategoryName(String parentCategoryName) {
        this.parentCategoryName = parentCategoryName;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setRecId(int recId) {
        this.recId = recId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout for the class and must match the Parcel constructor line
        // for line, including the ints type and index placed between the Strings.
        dest.writeInt(this.recId);
        dest.writeString(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeInt(this.sort);
        dest.writeString(this.imgUrl);
        dest.writeString(this.parentCategoryName);
        dest.writeString(this.parentId);
        dest.writeString(this.pageUrl);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeInt(this.index);
        dest.writeString(this.pageTitle);
        dest.writeString(this.firstCategoryId);
    }

    /**
     * Used by Parcel and by Android components to rebuild single instances and arrays from
     * parceled data.
     */
    public static final Parcelable.Creator<CategoryThirdBean> CREATOR = new Parcelable.Creator<CategoryThirdBean>() {
        @Override
        public CategoryThirdBean createFromParcel(Parcel source) {
            return new CategoryThirdBean(source);
        }

        @Override
        public CategoryThirdBean[] newArray(int size) {
            return new CategoryThirdBean[size];
        }
    };
}
