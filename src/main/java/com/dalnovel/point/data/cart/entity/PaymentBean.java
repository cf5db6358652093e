/*
 * Describes one payment method: its id, name and description, the cod fee and goods amount, a
 * region, whether it can be selected and why not, codMinAmount and codMaxAmount, a coupon code
 * with its type and free price, and a payment discount with tips. All sixteen fields are written
 * by writeToParcel and read back by the Parcel constructor in the same order. That order is the
 * only thing linking a parcelled value to its field. No method computes anything; the getters and
 * setters pass values through unchanged.
 */
package com.dalnovel.point.data.cart.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class PaymentBean extends BaseParcelableBean {

    private int paymentId;
    private String paymentName;
    private String payDesc;
    private double codFee;
    private double goodsAmount;
    private int regionId;
    /**
     * False for a new instance. Nothing here links this flag to codNotUseReason or
     * unavailablePayDesc.
     */
    private boolean canSelect;
    private String codNotUseReason;

    /**
     * These are paired bounds, but no check keeps codMinAmount at or below codMaxAmount.
     */
    private double codMinAmount;
    private double codMaxAmount;

    private String couponCode;

    private int codeType;

    /**
     * Stored and parcelled as an int with writeInt and readInt.
     */
    private int freePrice;

    public String getCodNotUseReason() {
        return codNotUseReason;
    }

    public boolean isCanSelect() {
        return canSelect;
    }

    public String getPayDesc() {
        return payDesc;
    }

    public double getCodFee() {
        return codFee;
    }

    public double getGoodsAmount() {
        return goodsAmount;
    }

    public void setCodNotUseReason(String codNotUseReason) {
        this.codNotUseReason = codNotUseReason;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public void setCodFee(double codFee) {
        this.codFee = codFee;
    }

    public void setGoodsAmount(double goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public void setPayDesc(String payDesc) {
        this.payDesc = payDesc;
    }

    public int getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(int paymentId) {
        this.paymentId = paymentId;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public double getCodMaxAmount() {
        return codMaxAmount;
    }

    public double getCodMinAmount() {
        return codMinAmount;
    }

    public void setCodMaxAmount(double codMaxAmount) {
        this.codMaxAmount = codMaxAmount;
    }

    public void setCodMinAmount(double codMinAmount) {
        this.codMinAmount = codMinAmount;
    }


    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public int getCodeType() {
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public int getFreePrice() {
        return freePrice;
    }

    public void setFreePrice(int freePrice) {
        this.freePrice = freePrice;
    }


    /**
     * Declared after the accessors above, but parcelled right after freePrice, as the last double
     * before the two trailing strings.
     */
    private double paymentDiscountAmount;
    private String discountTips;
    private String unavailablePayDesc;

    public double getPaymentDiscountAmount() {
        return paymentDiscountAmount;
    }

    public String getDiscountTips() {
        return discountTips;
    }

    public String getUnavailablePayDesc() {
        return unavailablePayDesc;
    }

    public void setPaymentDiscountAmount(double paymentDiscountAmount) {
        this.paymentDiscountAmount = paymentDiscountAmount;
    }

    public void setDiscountTips(String discountTips) {
        this.discountTips = discountTips;
    }

    public void setUnavailablePayDesc(String unavailablePayDesc) {
        this.unavailablePayDesc = unavailablePayDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.paymentId);
        dest.writeString(this.paymentName);
        dest.writeString(this.payDesc);
        dest.writeDouble(this.codFee);
        dest.writeDouble(this.goodsAmount);
        dest.writeInt(this.regionId);
        // The flag is written as a single byte: true writes 1 and false writes 0.
        dest.writeByte(this.canSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.codNotUseReason);
        dest.writeDouble(this.codMinAmount);
        dest.writeDouble(this.codMaxAmount);
        dest.writeString(this.couponCode);
        dest.writeInt(this.codeType);
        dest.writeInt(this.freePrice);
        dest.writeDouble(this.paymentDiscountAmount);
        dest.writeString(this.discountTips);
        dest.writeString(this.unavailablePayDesc);
    }

    public PaymentBean() {
    }

    /**
     * Reads the sixteen values in the order they were written. Adding a field in only one of the
     * two methods shifts every later read onto its neighbour's value.
     */
    protected PaymentBean(Parcel in) {
        this.paymentId = in.readInt();
        this.paymentName = in.readString();
        this.payDesc = in.readString();
        this.codFee = in.readDouble();
        this.goodsAmount = in.readDouble();
        this.regionId = in.readInt();
        // Any non-zero byte reads as true. With the writer above, 1 becomes true and 0 becomes
        // false.
        this.canSelect = in.readByte() != 0;
        this.codNotUseReason = in.readString();
        this.codMinAmount = in.readDouble();
        this.codMaxAmount = in.readDouble();
        this.couponCode = in.readString();
        this.codeType = in.readInt();
        this.freePrice = in.readInt();
        this.paymentDiscountAmount = in.readDouble();
        this.discountTips = in.readString();
        this.unavailablePayDesc = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild a PaymentBean from a Parcel. newArray
     * only allocates the array.
     */
    public static final Creator<PaymentBean> CREATOR = new Creator<PaymentBean>() {
        @Override
        public PaymentBean createFromParcel(Parcel source) {
            return new PaymentBean(source);
        }

        @Override
        public PaymentBean[] newArray(int size) {
            return new PaymentBean[size];
        }
    };
}
