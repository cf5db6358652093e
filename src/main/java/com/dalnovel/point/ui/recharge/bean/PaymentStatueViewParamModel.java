/*
 * Screen parameters for a payment status view: a submitted pay parameter, a pay type, a redeem
 * code and the goods bean. It has only a no-argument constructor, so callers fill it through
 * setters. It travels as a Parcelable whose layout after the parent fields is payParam, payType,
 * redeemCode, goodsBean.
 */
package com.dalnovel.point.ui.recharge.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class PaymentStatueViewParamModel extends ViewParamsModel {
    public static final Parcelable.Creator<PaymentStatueViewParamModel> CREATOR = new Parcelable.Creator<PaymentStatueViewParamModel>() {

        @Override
        public PaymentStatueViewParamModel createFromParcel(Parcel parcel) {
            return new PaymentStatueViewParamModel(parcel);
        }

        @Override
        public PaymentStatueViewParamModel[] newArray(int size) {
            return new PaymentStatueViewParamModel[size];
        }
    };
    private RechargeGoodsBean.GoodsBean goodsBean;
    /**
     * A nested Parcelable; a null value is written as a null marker and read back as null.
     */
    private SubmitPayBeanParam payParam;
    private int payType;
    private String redeemCode;

    @Override
    public int describeContents() {
        return 0;
    }

    public RechargeGoodsBean.GoodsBean getGoodsBean() {
        return this.goodsBean;
    }

    public SubmitPayBeanParam getPayParam() {
        return this.payParam;
    }

    public int getPayType() {
        return this.payType;
    }

    public String getRedeemCode() {
        return this.redeemCode;
    }

    /**
     * Reads the same four fields in write order but does not consume the parent fields.
     */
    public void readFromParcel(Parcel parcel) {
        this.payParam = (SubmitPayBeanParam) parcel.readParcelable(SubmitPayBeanParam.class.getClassLoader());
        this.payType = parcel.readInt();
        this.redeemCode = parcel.readString();
        this.goodsBean = (RechargeGoodsBean.GoodsBean) parcel.readParcelable(RechargeGoodsBean.GoodsBean.class.getClassLoader());
    }

    public void setGoodsBean(RechargeGoodsBean.GoodsBean goodsBean) {
        this.goodsBean = goodsBean;
    }

    public void setPayParam(SubmitPayBeanParam payParam) {
        this.payParam = payParam;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setRedeemCode(String redeemCode) {
        this.redeemCode = redeemCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // This order must match the Parcel constructor and readFromParcel; each nested Parcelable
        // is read back with its own class loader.
        parcel.writeParcelable(this.payParam, flags);
        parcel.writeInt(this.payType);
        parcel.writeString(this.redeemCode);
        parcel.writeParcelable(this.goodsBean, flags);
    }

    /**
     * Leaves the object fields null and payType 0 until the setters run.
     */
    public PaymentStatueViewParamModel() {
    }

    /**
     * super(parcel) consumes the parent fields before these four are read.
     */
    protected PaymentStatueViewParamModel(Parcel parcel) {
        super(parcel);
        this.payParam = (SubmitPayBeanParam) parcel.readParcelable(SubmitPayBeanParam.class.getClassLoader());
        this.payType = parcel.readInt();
        this.redeemCode = parcel.readString();
        this.goodsBean = (RechargeGoodsBean.GoodsBean) parcel.readParcelable(RechargeGoodsBean.GoodsBean.class.getClassLoader());
    }
}
