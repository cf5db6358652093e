/*
 * Request parameters for adding several products to a collection, carrying a collection type and a
 * list of product ids on top of the RequestParams base fields.
 */
package com.dalnovel.point.data.account.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

import java.util.List;

/**
 * 功能描述:添加心愿单参数
 */

public class AddCollectListParams extends RequestParams {
    private Integer collectType;
    private List<Long> productIds;

    public AddCollectListParams() {
    }

    public Integer getCollectType() {
        return collectType;
    }

    public List<Long> getProductIds() {
        return productIds;
    }

    public void setCollectType(Integer collectType) {
        this.collectType = collectType;
    }

    public void setProductIds(List<Long> productIds) {
        this.productIds = productIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // After the base fields, collectType is written with writeValue so that a null type
        // survives. The Parcel constructor reads it back only after super(in) has consumed the
        // base part, which keeps the two sides in step.
        dest.writeValue(this.collectType);
    }

    protected AddCollectListParams(Parcel in) {
        super(in);
        this.collectType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<AddCollectListParams> CREATOR = new Parcelable.Creator<AddCollectListParams>() {
        @Override
        public AddCollectListParams createFromParcel(Parcel source) {
            return new AddCollectListParams(source);
        }

        @Override
        public AddCollectListParams[] newArray(int size) {
            return new AddCollectListParams[size];
        }
    };
}
