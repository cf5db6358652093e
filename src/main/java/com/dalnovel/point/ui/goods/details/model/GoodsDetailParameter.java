/*
 * Carries a single product-details string for the goods detail screen as a Parcelable.
 * writeToParcel and the Parcel constructor must agree on this one-field layout.
 */
package com.dalnovel.point.ui.goods.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.BaseParcelableModel;

public class GoodsDetailParameter extends BaseParcelableModel {

    private String productDetails;

    /**
     * Rebuilds instances through the protected Parcel constructor. newArray only allocates an
     * array of nulls.
     */
    public static final Parcelable.Creator<GoodsDetailParameter> CREATOR = new Parcelable.Creator<GoodsDetailParameter>() {
        @Override
        public GoodsDetailParameter createFromParcel(Parcel in) {
            return new GoodsDetailParameter(in);
        }

        @Override
        public GoodsDetailParameter[] newArray(int size) {
            return new GoodsDetailParameter[size];
        }
    };

    public GoodsDetailParameter(String productDetails) {
        this.productDetails = productDetails;
    }

    public String getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(String productDetails) {
        this.productDetails = productDetails;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString in the Parcel constructor then returns null, so
        // an unset value round-trips unchanged.
        dest.writeString(this.productDetails);
    }

    public GoodsDetailParameter() {
    }

    protected GoodsDetailParameter(Parcel in) {
        this.productDetails = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
