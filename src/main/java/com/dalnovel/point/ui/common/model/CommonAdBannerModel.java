/*
 * Wraps a list of OnlinePayAdBean entries so it can be passed through a Parcel. writeToParcel
 * stores the list with writeTypedList, and both the Parcel constructor and readFromParcel rebuild
 * it with createTypedArrayList using the element's CREATOR.
 */
package com.dalnovel.point.ui.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.BaseParcelableModel;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;

import java.util.List;

public class CommonAdBannerModel extends BaseParcelableModel {

    /**
     * Android uses this to rebuild instances from a Parcel; createFromParcel delegates to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<CommonAdBannerModel> CREATOR = new Parcelable.Creator<CommonAdBannerModel>() {
        @Override
        public CommonAdBannerModel createFromParcel(Parcel in) {
            return new CommonAdBannerModel(in);
        }

        @Override
        public CommonAdBannerModel[] newArray(int size) {
            return new CommonAdBannerModel[size];
        }
    };
    /**
     * Null after the no-argument constructor. writeTypedList records a null list, and
     * createTypedArrayList reads it back as null.
     */
    private List<OnlinePayAdBean> adList;
    public CommonAdBannerModel() {
    }

    protected CommonAdBannerModel(Parcel in) {
        this.adList = in.createTypedArrayList(OnlinePayAdBean.CREATOR);
    }

    public CommonAdBannerModel(List<OnlinePayAdBean> adList) {
        this.adList = adList;
    }

    public List<OnlinePayAdBean> getAdList() {
        return adList;
    }

    public void readFromParcel(Parcel in) {
        this.adList = in.createTypedArrayList(OnlinePayAdBean.CREATOR);
    }

    public void setAdList(List<OnlinePayAdBean> adList) {
        this.adList = adList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.adList);
    }
}
