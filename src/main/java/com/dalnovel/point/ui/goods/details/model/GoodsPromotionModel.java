/*
 * Wraps the promotion entries (PromotionBean) for the goods detail page in a Parcelable so they
 * can be passed in an Intent or Bundle. The list is the only state. It is written with
 * writeTypedList and rebuilt with createTypedArrayList using PromotionBean.CREATOR, so those two
 * calls define the whole parcel format.
 */
package com.dalnovel.point.ui.goods.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.BaseParcelableModel;
import com.dalnovel.point.data.goods.entity.PromotionBean;

import java.util.List;

/**
 * 商品详情页促销数据
 */
public class GoodsPromotionModel extends BaseParcelableModel {

    private List<PromotionBean> serviceBeanList;

    public static final Parcelable.Creator<GoodsPromotionModel> CREATOR = new Parcelable.Creator<GoodsPromotionModel>() {
        @Override
        public GoodsPromotionModel createFromParcel(Parcel in) {
            return new GoodsPromotionModel(in);
        }

        @Override
        public GoodsPromotionModel[] newArray(int size) {
            return new GoodsPromotionModel[size];
        }
    };

    public GoodsPromotionModel(List<PromotionBean> serviceBeanList) {
        this.serviceBeanList = serviceBeanList;
    }

    public List<PromotionBean> getServiceBeanList() {
        return serviceBeanList;
    }

    public void setServiceBeanList(List<PromotionBean> serviceBeanList) {
        this.serviceBeanList = serviceBeanList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is flattened by its own writeToParcel. A null list is read back as null,
        // not as an empty list.
        dest.writeTypedList(this.serviceBeanList);
    }

    public GoodsPromotionModel() {
    }

    protected GoodsPromotionModel(Parcel in) {
        this.serviceBeanList = in.createTypedArrayList(PromotionBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
