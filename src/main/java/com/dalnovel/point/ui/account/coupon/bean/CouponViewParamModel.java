/*
 * Adds a page type string to ViewParamsModel and makes it Parcelable. writeToParcel writes the
 * base fields before pageType, and the parcel constructor reads them back in the same order, so
 * the two must change together.
 */
package com.dalnovel.point.ui.account.coupon.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class CouponViewParamModel extends ViewParamsModel {

    private String pageType;


    public CouponViewParamModel(String pageType) {
        super();
        this.pageType = pageType;
    }

    /**
     * Leaves pageType null.
     */
    public CouponViewParamModel() {
    }

    /**
     * Rebuilds instances through the protected parcel constructor, so the read order matches
     * writeToParcel.
     */
    public static final Parcelable.Creator<CouponViewParamModel> CREATOR = new Parcelable.Creator<CouponViewParamModel>() {
        @Override
        public CouponViewParamModel createFromParcel(Parcel in) {
            return new CouponViewParamModel(in);
        }

        @Override
        public CouponViewParamModel[] newArray(int size) {
            return new CouponViewParamModel[size];
        }
    };

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(pageType);
    }

    /**
     * Reads only pageType and leaves the base-class fields as they are.
     */
    public void readFromParcel(Parcel source) {
        pageType = source.readString();
    }

    protected CouponViewParamModel(Parcel in) {
        super(in);
        pageType = in.readString();
    }
}
