/*
 * Request parameters holding one nullable numeric category id on top of RequestParams. The id is
 * parcelled with writeValue, so a null id round-trips as null. The Parcel constructor reads the
 * base data through super(in) first. readFromParcel reads only the id, so it expects the Parcel to
 * be positioned just past the base data.
 */
package com.dalnovel.point.data.category.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class CategorySpecificationParams extends RequestParams {

    /**
     * A Long here, whereas the other category parameter classes in this package hold categoryId as
     * a String.
     */
    private Long categoryId;

    public Long getCategoryId() {
        return categoryId;
    }

    /**
     * Overwrites only categoryId in place. It reads the single tagged value that writeToParcel
     * emits after the base class data.
     */
    public void readFromParcel(Parcel in) {
        this.categoryId = (Long) in.readValue(Long.class.getClassLoader());
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public CategorySpecificationParams() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.categoryId);
    }

    protected CategorySpecificationParams(Parcel in) {
        super(in);
        this.categoryId = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CategorySpecificationParams> CREATOR = new Parcelable.Creator<CategorySpecificationParams>() {
        @Override
        public CategorySpecificationParams[] newArray(int size) {
            return new CategorySpecificationParams[size];
        }

        @Override
        public CategorySpecificationParams createFromParcel(Parcel source) {
            return new CategorySpecificationParams(source);
        }
    };
}
