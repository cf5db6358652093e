/*
 * Holds three refund money amounts as nullable Double values: the refund, the product amount and
 * the freight stored in pickAmount. The getters turn a null into 0.0. All three Parcel paths
 * (writeToParcel, the constructor and readFromParcel) move the fields in the order refund,
 * product, pick.
 */
package com.dalnovel.point.data.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

/**
 * Desc : 退款退货金额
 */

public class RefundAmountBean extends BaseParcelableBean {

    /**
     * 构造方法
     */
    public RefundAmountBean() {
    }

    //退款金额
    private Double refundAmount;

    //商品金额
    private Double productAmount;

    //运费
    private Double pickAmount;

    /**
     * For example, after new RefundAmountBean() pickAmount is null and this returns 0.0, the same
     * as a stored 0.0.
     */
    public double getPickAmount() {
        return pickAmount == null ? 0 : pickAmount;
    }

    public double getProductAmount() {
        return productAmount == null ? 0 : productAmount;
    }

    public double getRefundAmount() {
        return refundAmount == null ? 0 : refundAmount;
    }

    /**
     * Overwrites this instance's three fields from the Parcel, reading in the same order
     * writeToParcel wrote them.
     */
    public void readFromParcel(Parcel source) {
        refundAmount = (Double) source.readValue(Double.class.getClassLoader());
        productAmount = (Double) source.readValue(Double.class.getClassLoader());
        pickAmount = (Double) source.readValue(Double.class.getClassLoader());
    }

    public void setPickAmount(Double pickAmount) {
        this.pickAmount = pickAmount;
    }

    public void setProductAmount(Double productAmount) {
        this.productAmount = productAmount;
    }

    public void setRefundAmount(Double refundAmount) {
        this.refundAmount = refundAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag with each Double, so nulls are preserved and readValue
        // returns them as null.
        dest.writeValue(this.refundAmount);
        dest.writeValue(this.productAmount);
        dest.writeValue(this.pickAmount);
    }

    protected RefundAmountBean(Parcel in) {
        this.refundAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.productAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.pickAmount = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Parcelable.Creator<RefundAmountBean> CREATOR = new Parcelable.Creator<RefundAmountBean>() {
        @Override
        public RefundAmountBean createFromParcel(Parcel source) {
            return new RefundAmountBean(source);
        }

        @Override
        public RefundAmountBean[] newArray(int size) {
            return new RefundAmountBean[size];
        }
    };
}
