/*
 * Wraps one SkyCouponBean as view parameters so it can travel in a Parcel alongside the fields of
 * ViewParamsModel. writeToParcel and the Parcel constructor must stay in step: base fields first,
 * then the bean. CREATOR rebuilds instances through that constructor.
 */
package com.dalnovel.point.ui.home.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class SkyCouponViewParamModel extends ViewParamsModel {
    private SkyCouponBean skyCouponBean;

    public SkyCouponViewParamModel(SkyCouponBean skyCouponBean) {
        this.skyCouponBean = skyCouponBean;
    }

    public void setSkyCouponBean(SkyCouponBean skyCouponBean) {
        this.skyCouponBean = skyCouponBean;
    }

    public SkyCouponBean getSkyCouponBean() {
        return skyCouponBean;
    }

    public void readFromParcel(Parcel source) {
        // Reads just the bean at the parcel's current position; base-class fields are not read
        // here.
        skyCouponBean = source.readParcelable(SkyCouponBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.skyCouponBean, flags);
    }

    public SkyCouponViewParamModel() {
    }

    protected SkyCouponViewParamModel(Parcel in) {
        super(in);
        // The bean's class loader is passed so its Parcelable class can be found while
        // unparcelling.
        this.skyCouponBean = in.readParcelable(SkyCouponBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SkyCouponViewParamModel> CREATOR = new Parcelable.Creator<SkyCouponViewParamModel>() {
        @Override
        public SkyCouponViewParamModel createFromParcel(Parcel source) {
            return new SkyCouponViewParamModel(source);
        }

        @Override
        public SkyCouponViewParamModel[] newArray(int size) {
            return new SkyCouponViewParamModel[size];
        }
    };
}
