/*
 * Carries a promotion's promotionName, promotionSn and promotionMoeny values, all strings, as a
 * Parcelable. writeToParcel, the Parcel constructor and readFromParcel move them in declaration
 * order. Because every field is a String, reordering them on one side would not fail; it would
 * silently swap the values.
 */
package com.dalnovel.point.data.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class PromotionBean extends BaseParcelableBean {

    private String promotionName;
    private String promotionSn;
    /**
     * Kept as a String rather than a number, so it is parceled and returned exactly as given, with
     * no parsing or rounding.
     */
    private String promotionMoeny;

    public PromotionBean() {
    }

    protected PromotionBean(Parcel in) {
        promotionName = in.readString();
        promotionSn = in.readString();
        promotionMoeny = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(promotionName);
        dest.writeString(promotionSn);
        dest.writeString(promotionMoeny);
    }

    /**
     * Overwrites all three fields of this instance, in the same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel input) {
        promotionName = input.readString();
        promotionSn = input.readString();
        promotionMoeny = input.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PromotionBean> CREATOR = new Parcelable.Creator<PromotionBean>() {
        @Override
        public PromotionBean createFromParcel(Parcel in) {
            return new PromotionBean(in);
        }

        @Override
        public PromotionBean[] newArray(int size) {
            return new PromotionBean[size];
        }
    };

    public String getPromotionMoeny() {
        return promotionMoeny;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public String getPromotionSn() {
        return promotionSn;
    }

    public void setPromotionMoeny(String promotionMoeny) {
        this.promotionMoeny = promotionMoeny;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public void setPromotionSn(String promotionSn) {
        this.promotionSn = promotionSn;
    }
}
