/*
 * Carries string ids and names for a category, a label, a primary category and a secondary
 * category, plus a list of Long product ids, through a Parcel. It extends ViewParamsModel and
 * chains to it in both directions: writeToParcel calls super first, and the Parcel constructor
 * calls super(in) first. The parent's data therefore sits at the front of the Parcel, and the
 * fields here follow in one fixed order. Any new field must be appended at the same position in
 * both methods.
 */
package com.dalnovel.point.ui.category.goods.fragment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

import java.util.ArrayList;
import java.util.List;

public class CategoryGoodsViewParams extends ViewParamsModel {


    private String categoryId;

    private String labelId;

    private String categoryName;

    private String priCateName;

    private String priId;

    private String secondCateName;

    private String secondCateId;

    /**
     * After the no-argument constructor this list is null until setTopProductIds is called.
     */
    private List<Long> topProductIds;

    public static final Parcelable.Creator<CategoryGoodsViewParams> CREATOR = new Parcelable.Creator<CategoryGoodsViewParams>() {
        @Override
        public CategoryGoodsViewParams createFromParcel(Parcel in) {
            return new CategoryGoodsViewParams(in);
        }

        @Override
        public CategoryGoodsViewParams[] newArray(int size) {
            return new CategoryGoodsViewParams[size];
        }
    };

    public CategoryGoodsViewParams() {}

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getLabelId() {
        return labelId;
    }

    public String getPriCateName() {
        return priCateName;
    }

    public String getPriId() {
        return priId;
    }

    public String getSecondCateId() {
        return secondCateId;
    }

    public String getSecondCateName() {
        return secondCateName;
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

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setPriCateName(String priCateName) {
        this.priCateName = priCateName;
    }

    public void setPriId(String priId) {
        this.priId = priId;
    }

    public void setSecondCateId(String secondCateId) {
        this.secondCateId = secondCateId;
    }

    public void setSecondCateName(String secondCateName) {
        this.secondCateName = secondCateName;
    }

    public void setTopProductIds(List<Long> topProductIds) {
        this.topProductIds = topProductIds;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent data goes first because the Parcel constructor reads it through super(in) before
        // its own fields; reversing either side would misread every string.
        super.writeToParcel(dest, flags);
        dest.writeString(categoryId);
        dest.writeString(labelId);
        dest.writeString(categoryName);
        dest.writeString(priCateName);
        dest.writeString(priId);
        dest.writeString(secondCateName);
        dest.writeString(secondCateId);
        // writeList stores each element with a type tag, so the values come back as Long objects.
        dest.writeList(topProductIds);
    }

    protected CategoryGoodsViewParams(Parcel in) {
        // Must stay the first statement, matching super.writeToParcel at the start of the write.
        super(in);
        categoryId = in.readString();
        labelId = in.readString();
        categoryName = in.readString();
        priCateName = in.readString();
        priId = in.readString();
        secondCateName = in.readString();
        secondCateId = in.readString();
        // The list is created before readList fills it, so after this constructor topProductIds is
        // never null, unlike an instance made with the no-argument constructor.
        topProductIds = new ArrayList<Long>();
        in.readList(topProductIds, Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
