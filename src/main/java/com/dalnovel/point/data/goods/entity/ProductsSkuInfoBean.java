/*
 * Holds one ProductSkuRelationBean and parcels it as a nested Parcelable, so that bean's own
 * CREATOR rebuilds it on the reading side.
 */
package com.dalnovel.point.data.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class ProductsSkuInfoBean extends BaseParcelableBean {

    private ProductSkuRelationBean productSkuRelation;

    public ProductsSkuInfoBean() {
    }

    protected ProductsSkuInfoBean(Parcel in) {
        // readParcelable reads the class name that writeParcelable stored, loads that class with
        // this class loader and calls its CREATOR. A null relation was stored as a null name and
        // comes back null.
        productSkuRelation = in.readParcelable(ProductSkuRelationBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes flags through so the nested bean is written under the same conditions as this
        // one.
        dest.writeParcelable(productSkuRelation, flags);
    }

    public void readFromParcel(Parcel input) {
        productSkuRelation = input.readParcelable(ProductSkuRelationBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ProductsSkuInfoBean> CREATOR = new Parcelable.Creator<ProductsSkuInfoBean>() {
        @Override
        public ProductsSkuInfoBean createFromParcel(Parcel in) {
            return new ProductsSkuInfoBean(in);
        }

        @Override
        public ProductsSkuInfoBean[] newArray(int size) {
            return new ProductsSkuInfoBean[size];
        }
    };

    public ProductSkuRelationBean getProductSkuRelation() {
        return productSkuRelation;
    }

    public void setProductSkuRelation(ProductSkuRelationBean productSkuRelation) {
        this.productSkuRelation = productSkuRelation;
    }
}
