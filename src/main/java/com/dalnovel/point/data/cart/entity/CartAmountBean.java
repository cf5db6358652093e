/*
 * Carries the money breakdown of a cart: goods count, totals, discounts, coupons, shipping, tax,
 * coin and balance figures. Eight amounts are primitive doubles that default to 0, while eight are
 * boxed Doubles that stay null when never set. Parceling writes the int, then the primitive
 * doubles, then the boxed values, and both the Parcel constructor and readFromParcel replay that
 * sequence, so all three must be edited in step. showSubTotal is the only derived value, and it
 * reads just the coupon and coin totals.
 */
package com.dalnovel.point.data.cart.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class CartAmountBean extends BaseParcelableBean {
	/**
	 * Primitive fields like this one cannot represent absence: when unset they read as 0.0, and
	 * they are written with writeDouble.
	 */
	private double codAmount;
	/**
	 * Boxed fields like this one may be null, meaning no value was set. They go through writeValue
	 * and readValue, which keep that null across the parcel.
	 */
	private Double balanceAmount;
	private Double afterPromotionAmount;
	private Double taxAmount;
	private Double totalPaymentAmount;
	private Double codCouponAmount;
	private double shippingAmount;
	private Double shippingCouponAmount;
	private Double coinNum;
	private double coinAmount;
	private double totalAmount;
	private double totalGoodsAmount;
	private double totalDiscountAmount;
	private double totalCouponAmount;
	private double totalPromotionAmount;
	private Double goodsCouponAmount;
	private int totalGoodsCount;

	public double getTotalPromotionAmount() {
		return totalPromotionAmount;
	}

	public int getTotalGoodsCount() {
		return totalGoodsCount;
	}

	public double getShippingAmount() {
		return shippingAmount;
	}

	public Double getTaxAmount() {
		return taxAmount;
	}

	public Double getTotalPaymentAmount() {
		return totalPaymentAmount;
	}

	public Double getGoodsCouponAmount() {
		return goodsCouponAmount;
	}

	public Double getShippingCouponAmount() {
		return shippingCouponAmount;
	}

	public Double getCoinNum() {
		return coinNum;
	}

	public double getCoinAmount() {
		return coinAmount;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public double getTotalGoodsAmount() {
		return totalGoodsAmount;
	}

	public double getTotalDiscountAmount() {
		return totalDiscountAmount;
	}

	public double getTotalCouponAmount() {
		return totalCouponAmount;
	}

	public double getCodAmount() {
		return codAmount;
	}

	public Double getBalanceAmount() {
		return balanceAmount;
	}

	public Double getAfterPromotionAmount() {
		return afterPromotionAmount;
	}

	public Double getCodCouponAmount() {
		return codCouponAmount;
	}

	public void setTotalPromotionAmount(double totalPromotionAmount) {
		this.totalPromotionAmount = totalPromotionAmount;
	}

	public void setTotalGoodsCount(int totalGoodsCount) {
		this.totalGoodsCount = totalGoodsCount;
	}

	public void setShippingAmount(double shippingAmount) {
		this.shippingAmount = shippingAmount;
	}

	public void setTaxAmount(Double taxAmount) {
		this.taxAmount = taxAmount;
	}

	public void setTotalPaymentAmount(Double totalPaymentAmount) {
		this.totalPaymentAmount = totalPaymentAmount;
	}

	public void setGoodsCouponAmount(Double goodsCouponAmount) {
		this.goodsCouponAmount = goodsCouponAmount;
	}

	public void setCodCouponAmount(Double codCouponAmount) {
		this.codCouponAmount = codCouponAmount;
	}

	public void setShippingCouponAmount(Double shippingCouponAmount) {
		this.shippingCouponAmount = shippingCouponAmount;
	}

	public void setCoinNum(Double coinNum) {
		this.coinNum = coinNum;
	}

	public void setCoinAmount(double coinAmount) {
		this.coinAmount = coinAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public void setTotalGoodsAmount(double totalGoodsAmount) {
		this.totalGoodsAmount = totalGoodsAmount;
	}

	public void setTotalDiscountAmount(double totalDiscountAmount) {
		this.totalDiscountAmount = totalDiscountAmount;
	}

	public void setTotalCouponAmount(double totalCouponAmount) {
		this.totalCouponAmount = totalCouponAmount;
	}

	public void setCodAmount(double codAmount) {
		this.codAmount = codAmount;
	}

	public void setBalanceAmount(Double balanceAmount) {
		this.balanceAmount = balanceAmount;
	}

	public void setAfterPromotionAmount(Double afterPromotionAmount) {
		this.afterPromotionAmount = afterPromotionAmount;
	}

	/**
	 * True when either the coupon total or the coin amount is strictly positive. Coupon 0 with
	 * coin 0.5 gives true, both 0 gives false, and negative values never count.
	 */
	public boolean showSubTotal(){
		return  totalCouponAmount > 0||coinAmount>0;
	}

	/**
	 * No file descriptors are written, so no content flags are reported.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Refills this existing instance in the same order as the Parcel constructor. It must be given
	 * a parcel positioned at data written by writeToParcel, otherwise every later field reads
	 * shifted bytes.
	 */
	public void readFromParcel(Parcel in) {
		totalGoodsCount = in.readInt();
		totalAmount = in.readDouble();
		totalGoodsAmount = in.readDouble();
		totalDiscountAmount = in.readDouble();
		totalCouponAmount = in.readDouble();
		totalPromotionAmount = in.readDouble();
		shippingAmount = in.readDouble();

		codAmount =  in.readDouble();
		coinAmount = in.readDouble();
		// readValue returns Object, so each result is cast to Double; a null written by writeValue
		// comes back as null rather than 0.
		afterPromotionAmount = (Double) in.readValue(Double.class.getClassLoader());
		taxAmount = (Double) in.readValue(Double.class.getClassLoader());
		totalPaymentAmount = (Double) in.readValue(Double.class.getClassLoader());
		goodsCouponAmount = (Double) in.readValue(Double.class.getClassLoader());
		codCouponAmount = (Double) in.readValue(Double.class.getClassLoader());
		shippingCouponAmount = (Double) in.readValue(Double.class.getClassLoader());
		balanceAmount = (Double) in.readValue(Double.class.getClassLoader());
		coinNum = (Double) in.readValue(Double.class.getClassLoader());
	}

	@Override
    public void writeToParcel(Parcel dest, int flags) {
        // The count goes first as an int, and readers consume it first, so moving this line would
        // shift every later field.
        dest.writeInt(this.totalGoodsCount);
        dest.writeDouble(this.totalAmount);
        dest.writeDouble(this.totalGoodsAmount);
        dest.writeDouble(this.totalDiscountAmount);
        dest.writeDouble(this.totalCouponAmount);
        dest.writeDouble(this.totalPromotionAmount);
        dest.writeDouble(this.shippingAmount);

        // codAmount and coinAmount are written with the primitive doubles, before the boxed group,
        // even though they are declared elsewhere in the field list.
        dest.writeDouble(this.codAmount);
        dest.writeDouble(this.coinAmount);
        // writeValue records a type tag with each value, which lets null boxed amounts survive.
        // The boxed order is afterPromotion, tax, totalPayment, goodsCoupon, codCoupon,
        // shippingCoupon, balance, then coin count.
        dest.writeValue(this.afterPromotionAmount);
        dest.writeValue(this.taxAmount);
        dest.writeValue(this.totalPaymentAmount);
        dest.writeValue(this.goodsCouponAmount);
        dest.writeValue(this.codCouponAmount);
        dest.writeValue(this.shippingCouponAmount);
        dest.writeValue(this.balanceAmount);
        dest.writeValue(this.coinNum);
    }

    public CartAmountBean() {
    }

    /**
     * Used by CREATOR to build a fresh instance. Its reads duplicate readFromParcel line for line,
     * so a field added to writeToParcel must be added both here and there.
     */
    protected CartAmountBean(Parcel in) {
        this.totalGoodsCount = in.readInt();
        this.totalAmount = in.readDouble();
        this.totalGoodsAmount = in.readDouble();
        this.totalDiscountAmount = in.readDouble();
        this.totalCouponAmount = in.readDouble();
        this.totalPromotionAmount = in.readDouble();
        this.shippingAmount = in.readDouble();

        this.codAmount =  in.readDouble();
        this.coinAmount = in.readDouble();
        this.afterPromotionAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.taxAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.totalPaymentAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.goodsCouponAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.codCouponAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.shippingCouponAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.balanceAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.coinNum = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Parcelable.Creator<CartAmountBean> CREATOR = new Parcelable.Creator<CartAmountBean>() {
        @Override
        public CartAmountBean createFromParcel(Parcel source) {
            return new CartAmountBean(source);
        }

        @Override
        public CartAmountBean[] newArray(int size) {
            return new CartAmountBean[size];
        }
    };

}
