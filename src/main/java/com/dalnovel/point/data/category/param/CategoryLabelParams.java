/*
 * Request parameters that pair a category id with a label id, on top of the data RequestParams
 * carries. When parcelled, the base class writes its own data first and the two id strings follow.
 * The Parcel constructor calls super(in) before reading them, which keeps both sides aligned.
 */
package com.dalnovel.point.data.category.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class CategoryLabelParams extends RequestParams {
    private String categoryId;
    private String labelId;

    public String getCategoryId() {
        return categoryId;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public CategoryLabelParams() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This call must stay first. super(in) in the Parcel constructor consumes the base class
        // data before this class reads categoryId and then labelId.
        super.writeToParcel(dest, flags);
        dest.writeString(this.categoryId);
        dest.writeString(this.labelId);
    }

    protected CategoryLabelParams(Parcel in) {
        super(in);
        this.categoryId = in.readString();
        this.labelId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CategoryLabelParams> CREATOR = new Parcelable.Creator<CategoryLabelParams>() {
        @Override
        public CategoryLabelParams[] newArray(int size) {
            return new CategoryLabelParams[size];
        }

        @Override
        public CategoryLabelParams createFromParcel(Parcel source) {
            return new CategoryLabelParams(source);
        }
    };
}
