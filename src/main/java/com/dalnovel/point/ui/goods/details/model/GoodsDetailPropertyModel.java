/*
 * Wraps the list of GoodsPatternBean entries shown as detail-page properties so the list can be
 * passed between screens as a Parcelable. The list is flattened element by element with the
 * typed-list calls, so GoodsPatternBean must itself be Parcelable and expose the CREATOR used when
 * reading back.
 */
package com.dalnovel.point.ui.goods.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.data.goods.entity.GoodsPatternBean;

import java.util.List;

/**
 * <p>
 * 详情页属性数据
 * </p>
 */
public class GoodsDetailPropertyModel extends ViewParamsModel {

    private List<GoodsPatternBean> goodsPatternBeans;

    public static final Parcelable.Creator<GoodsDetailPropertyModel> CREATOR = new Parcelable.Creator<GoodsDetailPropertyModel>() {
        @Override
        public GoodsDetailPropertyModel createFromParcel(Parcel in) {
            return new GoodsDetailPropertyModel(in);
        }

        @Override
        public GoodsDetailPropertyModel[] newArray(int size) {
            return new GoodsDetailPropertyModel[size];
        }
    };

    public GoodsDetailPropertyModel(List<GoodsPatternBean> goodsPatternBeans) {
        this.goodsPatternBeans = goodsPatternBeans;
    }


    public List<GoodsPatternBean> getGoodsPatternBeans() {
        return goodsPatternBeans;
    }

    public void setGoodsPatternBeans(List<GoodsPatternBean> goodsPatternBeans) {
        this.goodsPatternBeans = goodsPatternBeans;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a length of -1, and createTypedArrayList then yields null
        // rather than an empty list. A non-null list comes back as a newly built ArrayList.
        dest.writeTypedList(this.goodsPatternBeans);
    }

    public GoodsDetailPropertyModel() {
    }

    protected GoodsDetailPropertyModel(Parcel in) {
        this.goodsPatternBeans = in.createTypedArrayList(GoodsPatternBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
