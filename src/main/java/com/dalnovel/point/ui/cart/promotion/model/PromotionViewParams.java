/*
 * Carries the promotion list into the promotion dialog as a Parcelable. The parent's fields are
 * written first, then the typed list, and the Parcel constructor reads them in the same order.
 */
package com.dalnovel.point.ui.cart.promotion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.data.goods.entity.PromotionBean;

import java.util.List;

public class PromotionViewParams extends ViewParamsModel {

    private List<PromotionBean> promotionList;

    public PromotionViewParams() {
    }

    public List<PromotionBean> getPromotionList() {
        return promotionList;
    }

    /**
     * Reads only the list and skips the parent's fields, so the parcel must already be positioned
     * at the list.
     */
    public void readFromParcel(Parcel in) {
        this.promotionList = in.createTypedArrayList(PromotionBean.CREATOR);
    }

    public void setPromotionList(List<PromotionBean> promotionList) {
        this.promotionList = promotionList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a null marker, and createTypedArrayList turns that back into
        // null.
        dest.writeTypedList(promotionList);
    }

    protected PromotionViewParams(Parcel in) {
        super(in);
        // The list is rebuilt with PromotionBean.CREATOR after super has consumed the parent's
        // fields.
        this.promotionList = in.createTypedArrayList(PromotionBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PromotionViewParams> CREATOR = new Parcelable.Creator<PromotionViewParams>() {
        @Override
        public PromotionViewParams createFromParcel(Parcel source) {
            return new PromotionViewParams(source);
        }

        @Override
        public PromotionViewParams[] newArray(int size) {
            return new PromotionViewParams[size];
        }
    };
}
