/*
 * Parcelable parameters for a screen, carrying a list of product ids, an amount kept as a string,
 * and an edition id. It extends ViewParamsModel, so the base class's fields go into the parcel
 * first. writeToParcel and the Parcel constructor must handle the same fields in the same order.
 * CREATOR rebuilds an instance through that constructor, so a field added to one side has to be
 * added to the other at the same place. The no-argument constructor leaves every field null or 0.
 */
package com.dalnovel.point.ui.cart.shipping.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

import java.util.ArrayList;
import java.util.List;

public class MakeupShippingViewParams extends ViewParamsModel {
    private List<Long> productIds; //商品ids

    private String money;//钱数

    private int edtionId;//版本id

    public MakeupShippingViewParams(List<Long> productIds, String money) {
        this.productIds = productIds;
        this.money = money;
    }

    public int getEdtionId() {
        return edtionId;
    }

    public String getMoney() {
        return money;
    }

    public List<Long> getProductIds() {
        return productIds;
    }

    public void setEdtionId(int edtionId) {
        this.edtionId = edtionId;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setProductIds(List<Long> productIds) {
        this.productIds = productIds;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first, to match super(in), which reads first in the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        // writeList stores each Long with its type, so it is read back with readList below.
        dest.writeList(this.productIds);
        dest.writeString(this.money);
    }

    public MakeupShippingViewParams() {
    }

    protected MakeupShippingViewParams(Parcel in) {
        super(in);
        // readList adds into an existing list, so an empty ArrayList is created first; Long's
        // class loader resolves the stored values.
        this.productIds = new ArrayList<Long>();
        in.readList(this.productIds, Long.class.getClassLoader());
        this.money = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild the object from a parcel; newArray only allocates an empty
     * array of the given size.
     */
    public static final Parcelable.Creator<MakeupShippingViewParams> CREATOR = new Parcelable.Creator<MakeupShippingViewParams>() {
        @Override
        public MakeupShippingViewParams createFromParcel(Parcel source) {
            return new MakeupShippingViewParams(source);
        }

        @Override
        public MakeupShippingViewParams[] newArray(int size) {
            return new MakeupShippingViewParams[size];
        }
    };
}
