/*
 * Carries a HomeAdBean to the ad dialog as parcelable view parameters, on top of ViewParamsModel.
 * The parcel constructor and writeToParcel must stay in step: the superclass state goes first and
 * the bean second, so the reader finds the fields in the order the writer put them.
 */
package com.dalnovel.point.ui.home.ad;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.data.home.entity.HomeAdBean;

public class AdDialogViewParams extends ViewParamsModel {
    private HomeAdBean homeAdBean;

    public AdDialogViewParams() {
    }

    protected AdDialogViewParams(Parcel in) {
        super(in);
        // Runs after super(in) has consumed the base fields and uses the bean's own class loader;
        // a bean written as null reads back as null.
        this.homeAdBean = (HomeAdBean) in.readParcelable(HomeAdBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<AdDialogViewParams> CREATOR = new Parcelable.Creator<AdDialogViewParams>() {
        @Override
        public AdDialogViewParams createFromParcel(Parcel source) {
            return new AdDialogViewParams(source);
        }

        @Override
        public AdDialogViewParams[] newArray(int size) {
            return new AdDialogViewParams[size];
        }
    };

    public HomeAdBean getHomeAdBean() {
        return homeAdBean;
    }

    public void setHomeAdBean(HomeAdBean homeAdBean) {
        this.homeAdBean = homeAdBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must come before the bean write to match the read order in the parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.homeAdBean, flags);
    }
}
