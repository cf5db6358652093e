/*
 * Wraps a single string, skuTranValue, as a Parcelable. writeToParcel, the Parcel constructor and
 * readFromParcel each move just that one string, and writeString/readString keep a null value as
 * null.
 */
package com.dalnovel.point.data.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class ProductSkuRelationBean extends BaseParcelableBean {

    private String skuTranValue;

    public ProductSkuRelationBean() {
    }

    protected ProductSkuRelationBean(Parcel in) {
        skuTranValue = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(skuTranValue);
    }

    public void readFromParcel(Parcel input) {
        skuTranValue = input.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * readParcelable in ProductsSkuInfoBean finds this field to rebuild the bean. createFromParcel
     * reads the single string through the protected constructor.
     */
    public static final Parcelable.Creator<ProductSkuRelationBean> CREATOR = new Parcelable.Creator<ProductSkuRelationBean>() {
        @Override
        public ProductSkuRelationBean createFromParcel(Parcel in) {
            return new ProductSkuRelationBean(in);
        }

        @Override
        public ProductSkuRelationBean[] newArray(int size) {
            return new ProductSkuRelationBean[size];
        }
    };

    public String getSkuTranValue() {
        return skuTranValue;
    }

    public void setSkuTranValue(String skuTranValue) {
        this.skuTranValue = skuTranValue;
    }
}
