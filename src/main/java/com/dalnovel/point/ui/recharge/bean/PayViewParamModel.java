/*
 * Screen parameters for a payment step: a payment id, an optional order id, the chosen goods, an
 * optional card list and a haGo check result. Instances are built with one of two constructors or
 * with setters and passed between screens as a Parcelable. writeToParcel, readFromParcel and the
 * Parcel constructor share one field order after the parent fields: paymentId, goodsBean,
 * haGoCheckResultBean, orderId, cardBeanList.
 */
package com.dalnovel.point.ui.recharge.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.ui.cart.querycard.bean.QueryCardBean;

import java.util.List;

public class PayViewParamModel extends ViewParamsModel {
    public static final Parcelable.Creator<PayViewParamModel> CREATOR = new Parcelable.Creator<PayViewParamModel>() {

        @Override
        public PayViewParamModel createFromParcel(Parcel parcel) {
            return new PayViewParamModel(parcel);
        }

        @Override
        public PayViewParamModel[] newArray(int size) {
            return new PayViewParamModel[size];
        }
    };
    /**
     * Stays null when the four-argument constructor is used; writeTypedList then writes a -1
     * length, and createTypedArrayList gives back null.
     */
    private List<QueryCardBean> cardBeanList;
    private RechargeGoodsBean.GoodsBean goodsBean;
    private HaGoCheckResultBean haGoCheckResultBean;
    /**
     * Boxed so an absent order can be null. It is written with writeValue, which records a type
     * tag, so both null and a number round-trip.
     */
    private Long orderId;
    private int paymentId;

    @Override
    public int describeContents() {
        return 0;
    }

    public List<QueryCardBean> getCardBeanList() {
        return this.cardBeanList;
    }

    public RechargeGoodsBean.GoodsBean getGoodsBean() {
        return this.goodsBean;
    }

    public HaGoCheckResultBean getHaGoCheckResultBean() {
        return this.haGoCheckResultBean;
    }

    public Long getOrderId() {
        return this.orderId;
    }

    public int getPaymentId() {
        return this.paymentId;
    }

    /**
     * Restores only this class's fields, in the Parcel constructor's order, without reading the
     * parent fields first.
     */
    public void readFromParcel(Parcel parcel) {
        this.paymentId = parcel.readInt();
        // Each nested Parcelable is read with its own class's loader, so the reader can find that
        // type's creator.
        this.goodsBean = (RechargeGoodsBean.GoodsBean) parcel.readParcelable(RechargeGoodsBean.GoodsBean.class.getClassLoader());
        this.haGoCheckResultBean = (HaGoCheckResultBean) parcel.readParcelable(HaGoCheckResultBean.class.getClassLoader());
        this.orderId = (Long) parcel.readValue(Long.class.getClassLoader());
        this.cardBeanList = parcel.createTypedArrayList(QueryCardBean.CREATOR);
    }

    public void setCardBeanList(List<QueryCardBean> cardBeanList) {
        this.cardBeanList = cardBeanList;
    }

    public void setGoodsBean(RechargeGoodsBean.GoodsBean goodsBean) {
        this.goodsBean = goodsBean;
    }

    public void setHaGoCheckResultBean(HaGoCheckResultBean haGoCheckResultBean) {
        this.haGoCheckResultBean = haGoCheckResultBean;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPaymentId(int paymentId) {
        this.paymentId = paymentId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.paymentId);
        parcel.writeParcelable(this.goodsBean, flags);
        parcel.writeParcelable(this.haGoCheckResultBean, flags);
        // writeValue rather than writeLong because orderId may be null; writeLong would unbox it
        // and throw NullPointerException.
        parcel.writeValue(this.orderId);
        parcel.writeTypedList(this.cardBeanList);
    }

    public PayViewParamModel(int paymentId, Long orderId, RechargeGoodsBean.GoodsBean goodsBean, List<QueryCardBean> cardBeanList, HaGoCheckResultBean haGoCheckResultBean) {
        this.paymentId = paymentId;
        this.goodsBean = goodsBean;
        this.orderId = orderId;
        this.cardBeanList = cardBeanList;
        this.haGoCheckResultBean = haGoCheckResultBean;
    }

    /**
     * Omits the card list, so cardBeanList stays null.
     */
    public PayViewParamModel(int paymentId, Long orderId, RechargeGoodsBean.GoodsBean goodsBean, HaGoCheckResultBean haGoCheckResultBean) {
        this.paymentId = paymentId;
        this.orderId = orderId;
        this.goodsBean = goodsBean;
        this.haGoCheckResultBean = haGoCheckResultBean;
    }

    /**
     * super(parcel) must run first to consume the parent fields; the reads then follow the exact
     * write order.
     */
    protected PayViewParamModel(Parcel parcel) {
        super(parcel);
        this.paymentId = parcel.readInt();
        this.goodsBean = (RechargeGoodsBean.GoodsBean) parcel.readParcelable(RechargeGoodsBean.GoodsBean.class.getClassLoader());
        this.haGoCheckResultBean = (HaGoCheckResultBean) parcel.readParcelable(HaGoCheckResultBean.class.getClassLoader());
        this.orderId = (Long) parcel.readValue(Long.class.getClassLoader());
        this.cardBeanList = parcel.createTypedArrayList(QueryCardBean.CREATOR);
    }
}
