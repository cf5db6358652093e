/*
 * Request parameters carrying one category id string on top of RequestParams. The id is written to
 * a Parcel after the base class data and read back in the same order by the Parcel constructor.
 */
package com.dalnovel.point.data.category.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class GetSecondaryCategoryParams extends RequestParams {
    private String categoryId;

    /**
     * Sets the id directly. The base class's no-argument constructor still runs implicitly, just
     * as it does for the explicit no-argument constructor below.
     */
    public GetSecondaryCategoryParams(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base data goes first so that super(in) in the Parcel constructor consumes it before
        // categoryId is read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.categoryId);
    }

    public GetSecondaryCategoryParams() {
        super();
    }

    protected GetSecondaryCategoryParams(Parcel in) {
        super(in);
        this.categoryId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetSecondaryCategoryParams> CREATOR = new Parcelable.Creator<GetSecondaryCategoryParams>() {
        @Override
        public GetSecondaryCategoryParams[] newArray(int size) {
            return new GetSecondaryCategoryParams[size];
        }

        @Override
        public GetSecondaryCategoryParams createFromParcel(Parcel source) {
            return new GetSecondaryCategoryParams(source);
        }
    };
}
