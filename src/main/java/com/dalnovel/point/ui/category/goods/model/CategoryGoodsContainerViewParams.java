/*
 * Carries a category-goods screen's context between screens as a Parcelable: the primary category
 * name and id, the current category, a third-level name, a child category id, two lists of long
 * ids and an spm tab id. Callers fill it through the no-arg constructor and setters. Android
 * rebuilds it from a Parcel through CREATOR and the protected constructor. writeToParcel and that
 * constructor must handle the fields in exactly the same order, after the parent's own fields.
 */
package com.dalnovel.point.ui.category.goods.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

import java.util.ArrayList;
import java.util.List;

public class CategoryGoodsContainerViewParams extends ViewParamsModel {

    /**
     * Leaves every field null until a setter fills it, so getters on a fresh instance return null,
     * including both lists.
     */
    public CategoryGoodsContainerViewParams() {
    }

    /**
     * 一级分类名称
     */
    private String priCateName;

    /**
     * 一级分类id
     */
    private String priId;

    /**
     * 当前分类名称
     */
    private String categoryName;

    /**
     * 当前分类id
     */
    private String categoryId;

    /**
     * 三级分类名称
     */
    private String thirdCateName;

    /**
     * 当前子分类id
     */
    private String childCategoryId;

    /**
     * The getter returns this same list reference, so a caller that changes the returned list
     * changes the stored one.
     */
    private List<Long> topProductIds;

    private List<Long> patternValueIds;
    
    private String spmTabId;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getChildCategoryId() {
        return childCategoryId;
    }

    public List<Long> getPatternValueIds() {
        return patternValueIds;
    }

    public String getPriCateName() {
        return priCateName;
    }

    public String getPriId() {
        return priId;
    }

    public String getSpmTabId() {
        return spmTabId;
    }

    public String getThirdCateName() {
        return thirdCateName;
    }

    public List<Long> getTopProductIds() {
        return topProductIds;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setChildCategoryId(String childCategoryId) {
        this.childCategoryId = childCategoryId;
    }

    public void setPatternValueIds(List<Long> patternValueIds) {
        this.patternValueIds = patternValueIds;
    }

    public void setPriCateName(String priCateName) {
        this.priCateName = priCateName;
    }

    public void setPriId(String priId) {
        this.priId = priId;
    }

    public void setSpmTabId(String spmTabId) {
        this.spmTabId = spmTabId;
    }

    public void setThirdCateName(String thirdCateName) {
        this.thirdCateName = thirdCateName;
    }

    public void setTopProductIds(List<Long> topProductIds) {
        this.topProductIds = topProductIds;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes its fields first, matching super(in) reading them first in the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.categoryName);
        dest.writeString(this.categoryId);
        dest.writeString(this.childCategoryId);
        dest.writeString(this.priCateName);
        dest.writeString(this.priId);
        dest.writeString(this.thirdCateName);
        // writeList records each element together with its type, so the read side needs a class
        // loader that can resolve Long.
        dest.writeList(this.topProductIds);
        dest.writeList(this.patternValueIds);
        dest.writeString(this.spmTabId);
    }

    /**
     * Reads in write order: categoryName, categoryId, childCategoryId, priCateName, priId,
     * thirdCateName, the two lists, then spmTabId. This differs from the field declaration order.
     * Swapping any two reads would silently mix up values of the same type.
     */
    protected CategoryGoodsContainerViewParams(Parcel in) {
        super(in);
        this.categoryName = in.readString();
        this.categoryId = in.readString();
        this.childCategoryId = in.readString();
        this.priCateName = in.readString();
        this.priId = in.readString();
        this.thirdCateName = in.readString();
        // Both lists are created before readList fills them, so an unparceled instance always
        // holds non-null ArrayList objects.
        this.topProductIds = new ArrayList<>();
        this.patternValueIds = new ArrayList<>();
        in.readList(this.topProductIds, Long.class.getClassLoader());
        in.readList(this.patternValueIds, Long.class.getClassLoader());
        this.spmTabId = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android calls this to rebuild instances from a Parcel. newArray sizes typed arrays for
     * parcelled collections.
     */
    public static final Parcelable.Creator<CategoryGoodsContainerViewParams> CREATOR = new Parcelable.Creator<CategoryGoodsContainerViewParams>() {
        @Override
        public CategoryGoodsContainerViewParams createFromParcel(Parcel source) {
            return new CategoryGoodsContainerViewParams(source);
        }

        @Override
        public CategoryGoodsContainerViewParams[] newArray(int size) {
            return new CategoryGoodsContainerViewParams[size];
        }
    };
}
