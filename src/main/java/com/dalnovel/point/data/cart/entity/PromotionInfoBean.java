/*
 * Carries a list of PromotionBean items and their total promotion money, and flattens both into a
 * Parcel. writeToParcel puts the total first and the list second. Both the Parcel constructor and
 * readFromParcel read them back in that order, and CREATOR hands new instances to the constructor.
 */
package com.dalnovel.point.data.cart.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;
import com.dalnovel.point.data.goods.entity.PromotionBean;

import java.util.List;

public class PromotionInfoBean extends BaseParcelableBean {

    private List<PromotionBean> promotionList;
    private double promotionTotalMoney;

    public List<PromotionBean> getPromotionList() {
        return promotionList;
    }

    public double getPromotionTotalMoney() {
        return promotionTotalMoney;
    }

    /**
     * Refills an existing instance instead of creating one. It reads the double and then the list,
     * the same sequence writeToParcel emits, so the two must be changed together.
     */
    public void readFromParcel(Parcel source) {
        this.promotionTotalMoney = source.readDouble();
        this.promotionList = source.createTypedArrayList(PromotionBean.CREATOR);
    }

    public void setPromotionList(List<PromotionBean> promotionList) {
        this.promotionList = promotionList;
    }

    public void setPromotionTotalMoney(double promotionTotalMoney) {
        this.promotionTotalMoney = promotionTotalMoney;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The total is written before the list, the reverse of the field declarations, so a new
        // field must go at the same position here and in both readers.
        dest.writeDouble(this.promotionTotalMoney);
        dest.writeTypedList(this.promotionList);
    }

    public PromotionInfoBean() {
    }

    protected PromotionInfoBean(Parcel in) {
        this.promotionTotalMoney = in.readDouble();
        this.promotionList = in.createTypedArrayList(PromotionBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PromotionInfoBean> CREATOR = new Parcelable.Creator<PromotionInfoBean>() {
        @Override
        public PromotionInfoBean createFromParcel(Parcel source) {
            return new PromotionInfoBean(source);
        }

        @Override
        public PromotionInfoBean[] newArray(int size) {
            return new PromotionInfoBean[size];
        }
    };
}
