/*
 * Wraps the payment-method entries, typed as OnlinePayAdBean, for the goods detail page so they
 * can be passed as a Parcelable. Its only state is the list, written with writeTypedList and read
 * back through OnlinePayAdBean.CREATOR in the Parcel constructor.
 */
package com.dalnovel.point.ui.goods.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.BaseParcelableModel;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;

import java.util.List;

/**
 * 商品详情页付款方式数据
 */
public class GoodsServiceModel extends BaseParcelableModel {

    /**
     * The getter and setter hand out and take this list reference directly, so later changes a
     * caller makes to the list are seen by this model.
     */
    private List<OnlinePayAdBean> serviceBeanList;

    public static final Parcelable.Creator<GoodsServiceModel> CREATOR = new Parcelable.Creator<GoodsServiceModel>() {
        @Override
        public GoodsServiceModel createFromParcel(Parcel in) {
            return new GoodsServiceModel(in);
        }

        @Override
        public GoodsServiceModel[] newArray(int size) {
            return new GoodsServiceModel[size];
        }
    };

    public GoodsServiceModel(List<OnlinePayAdBean> serviceBeanList) {
        this.serviceBeanList = serviceBeanList;
    }

    public List<OnlinePayAdBean> getServiceBeanList() {
        return serviceBeanList;
    }

    public void setServiceBeanList(List<OnlinePayAdBean> serviceBeanList) {
        this.serviceBeanList = serviceBeanList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.serviceBeanList);
    }

    public GoodsServiceModel() {
    }

    protected GoodsServiceModel(Parcel in) {
        // Builds a fresh ArrayList from the parcel, or null if a null list was written.
        this.serviceBeanList = in.createTypedArrayList(OnlinePayAdBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
