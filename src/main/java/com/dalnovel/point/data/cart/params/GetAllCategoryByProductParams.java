/*
 * Request parameters carrying a list of Long product ids, parcelled after the base RequestParams
 * state. The class has no no-argument constructor, so instances come only from the list
 * constructor or from a Parcel via CREATOR.
 */
package com.dalnovel.point.data.cart.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class GetAllCategoryByProductParams extends RequestParams {

    private List<Long> productIds;

    public List<Long> getProductIds() {
        return productIds;
    }

    public void setProductIds(List<Long> productIds) {
        this.productIds = productIds;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each element is written with a type tag, so the list may hold only Long values or nulls
        // for the constructor below to read back.
        dest.writeList(this.productIds);
    }
    public GetAllCategoryByProductParams(List<Long> productIds) {
        this.productIds = productIds;
    }
    protected GetAllCategoryByProductParams(Parcel in) {
        super(in);
        // The list is always allocated before readList fills it, so a null list on the write side
        // becomes an empty list after unparcelling.
        this.productIds = new ArrayList<Long>();
        in.readList(this.productIds, Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetAllCategoryByProductParams> CREATOR = new Parcelable.Creator<GetAllCategoryByProductParams>() {
        @Override
        public GetAllCategoryByProductParams createFromParcel(Parcel source) {
            return new GetAllCategoryByProductParams(source);
        }

        @Override
        public GetAllCategoryByProductParams[] newArray(int size) {
            return new GetAllCategoryByProductParams[size];
        }
    };
}
