/*
 * Holds one child entry of a category menu: a navigation id, category ids, titles, a sort value,
 * image and page links and a type, and carries all eleven fields through a Parcel.
 * CategoryChildBean and CategoryThirdAdBean contain lists of these entries. Their writers hand
 * each element to this class's writeToParcel, and their readers rebuild the elements through
 * CREATOR, so this field order is also part of their parcel layout. getDisplayTitle prefers
 * pageTitle over title.
 */
package com.dalnovel.point.ui.category.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.StringUtils;
import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class CategoryThirdChildBean extends BaseParcelableBean {
    /**
     * Parceled first, as an int, in the slot where CategoryThirdBean puts recId.
     */
    private int navigateId;
    private String categoryId;
    private String title;
    private int sort;
    private String imgUrl;
    private String parentCategoryName;
    private String parentId;
    private int type;

    private String pageUrl;
    private String pageTitle;
    private String firstCategoryId;

    public CategoryThirdChildBean() {
    }

    public String getCategoryId() {
        return categoryId;
    }

    /**
     * Returns pageTitle unless the StringUtils check on it returns true, in which case it returns title.
     */
    public String getDisplayTitle() {
        // Only null or zero-length pageTitle falls back. Example: pageTitle "B" returns "B"; if
        // pageTitle and title are both null, the result is null.
        return !StringUtils.isEmpty(pageTitle) ? pageTitle : title;
    }

    public String getFirstCategoryId() {
        return firstCategoryId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getNavigateId() {
        return navigateId;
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

    public void setFirstCategoryId(String firstCategoryId) {
        this.firstCategoryId = firstCategoryId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setNavigateId(int navigateId) {
        this.navigateId = navigateId;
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
        // The Parcel constructor below reads this order back. Parent beans write lists of these
        // entries, so a change here also changes their parcels.
        dest.writeInt(this.navigateId);
        dest.writeString(this.categoryId);
        dest.writeString(this.title);
        dest.writeInt(this.sort);
        dest.writeString(this.imgUrl);
        dest.writeString(this.parentCategoryName);
        dest.writeString(this.parentId);
        dest.writeInt(this.type);
        dest.writeString(this.pageUrl);
        dest.writeString(this.pageTitle);
        dest.writeString(this.firstCategoryId);
    }

    /**
     * Passed to createTypedArrayList by CategoryChildBean and CategoryThirdAdBean to rebuild their
     * nested lists.
     */
    public static final Parcelable.Creator<CategoryThirdChildBean> CREATOR = new Parcelable.Creator<CategoryThirdChildBean>() {
        @Override
        public CategoryThirdChildBean createFromParcel(Parcel source) {
            return new CategoryThirdChildBean(source);
        }

        @Override
        public CategoryThirdChildBean[] newArray(int size) {
            return new CategoryThirdChildBean[size];
        }
    };

    /**
     * Reads the eleven values in the order writeToParcel writes them: ints for navigateId, sort
     * and type, and Strings for the rest.
     */
    public CategoryThirdChildBean(Parcel parcel) {
        this.navigateId = parcel.readInt();
        this.categoryId = parcel.readString();
        this.title = parcel.readString();
        this.sort = parcel.readInt();
        this.imgUrl = parcel.readString();
        this.parentCategoryName = parcel.readString();
        this.parentId = parcel.readString();
        this.type = parcel.readInt();
        this.pageUrl = parcel.readString();
        this.pageTitle = parcel.readString();
        this.firstCategoryId = parcel.readString();
    }
}
