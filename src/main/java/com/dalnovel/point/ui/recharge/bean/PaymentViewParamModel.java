/*
 * Screen parameters for a payment view: an icon URL, an optional order id, the chosen goods, a
 * currency string and a haGo check result. It is built empty and filled through setters, then
 * passed on as a Parcelable. After the parent fields the layout is iconUrl, orderId, goodsBean,
 * currency, haGoCheckResultBean, and writeToParcel, readFromParcel and the Parcel constructor all
 * share it.
 */
package com.dalnovel.point.ui.recharge.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class PaymentViewParamModel extends ViewParamsModel {
    public static final Parcelable.Creator<PaymentViewParamModel> CREATOR = new Parcelable.Creator<PaymentViewParamModel>() {

        @Override
        public PaymentViewParamModel createFromParcel(Parcel parcel) {
            return new PaymentViewParamModel(parcel);
        }

        @Override
        public PaymentViewParamModel[] newArray(int size) {
            return new PaymentViewParamModel[size];
        }
    };
    private String currency;
    private RechargeGoodsBean.GoodsBean goodsBean;
    private HaGoCheckResultBean haGoCheckResultBean;
    private String iconUrl;
    /**
     * A boxed Long written with writeValue, so a missing order id comes back as null rather than
     * 0.
     */
    private Long orderId;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCurrency() {
        return this.currency;
    }

    public RechargeGoodsBean.GoodsBean getGoodsBean() {
        return this.goodsBean;
    }

    public HaGoCheckResultBean getHaGoCheckResultBean() {
        return this.haGoCheckResultBean;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public Long getOrderId() {
        return this.orderId;
    }

    /**
     * Mirrors the Parcel constructor's order but skips the parent fields, so it only lines up with
     * a parcel already positioned past them.
     */
    public void readFromParcel(Parcel parcel) {
        this.iconUrl = parcel.readString();
        this.orderId = (Long) parcel.readValue(Long.class.getClassLoader());
        this.goodsBean = (RechargeGoodsBean.GoodsBean) parcel.readParcelable(RechargeGoodsBean.GoodsBean.class.getClassLoader());
        this.currency = parcel.readString();
        this.haGoCheckResultBean = (HaGoCheckResultBean) parcel.readParcelable(HaGoCheckResultBean.class.getClassLoader());
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setGoodsBean(RechargeGoodsBean.GoodsBean goodsBean) {
        this.goodsBean = goodsBean;
    }

    public void setHaGoCheckResultBean(HaGoCheckResultBean haGoCheckResultBean) {
        this.haGoCheckResultBean = haGoCheckResultBean;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Strings and nested Parcelables are interleaved, so adding or moving one write needs the
        // same change in both readers; otherwise every later field is misread.
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.iconUrl);
        parcel.writeValue(this.orderId);
        parcel.writeParcelable(this.goodsBean, flags);
        parcel.writeString(this.currency);
        parcel.writeParcelable(this.haGoCheckResultBean, flags);
    }

    /**
     * All fields start null.
     */
    public PaymentViewParamModel() {
    }

    /**
     * After super(parcel) consumes the parent fields, the reads mirror writeToParcel one for one.
     */
    protected PaymentViewParamModel(Parcel parcel) {
        super(parcel);
        this.iconUrl = parcel.readString();
        this.orderId = (Long) parcel.readValue(Long.class.getClassLoader());
        this.goodsBean = (RechargeGoodsBean.GoodsBean) parcel.readParcelable(RechargeGoodsBean.GoodsBean.class.getClassLoader());
        this.currency = parcel.readString();
        this.haGoCheckResultBean = (HaGoCheckResultBean) parcel.readParcelable(HaGoCheckResultBean.class.getClassLoader());
    }
}
