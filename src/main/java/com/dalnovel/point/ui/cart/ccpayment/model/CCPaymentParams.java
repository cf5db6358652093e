/*
 * Bundles the order and checkout values passed into a card payment view and makes them Parcelable
 * so they can travel between Android components. The constructor or the setters fill the fields.
 * writeToParcel first lets ViewParamsModel write its own data and then writes the ten fields of
 * this class in a fixed order. The Parcel constructor, reached through CREATOR, reads them back in
 * exactly that order after super(in).
 */
package com.dalnovel.point.ui.cart.ccpayment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.data.account.entity.OrderDetailsResponse;
import com.dalnovel.point.data.cart.entity.CheckoutInfoResponse;

public class CCPaymentParams extends ViewParamsModel{
	
	int                     paymentId; // 支付方式id；
	long                    orderId;
	double                  totalAmount;
	String                  orderNO;
	int                     quantity;
	CheckoutInfoResponse    checkOutData;
	boolean                 autoCoupon;
	String                  fromPage; //来源页面
	String                  fromTab;
	OrderDetailsResponse    orderDetailData;
	
	/**
	 * Stores each argument as given, with no checks, so either response object may be null. Parcel
	 * writes a null Parcelable as a marker and reads it back as null.
	 */
	public CCPaymentParams(int paymentId, long orderId, double totalAmount,
	                       String orderNO, int quantity,
	                       CheckoutInfoResponse checkOutData,
	                       boolean autoCoupon,
	                       String fromPage,
	                       String fromTab,
	                       OrderDetailsResponse orderDetailData){
		this.paymentId = paymentId;
		this.orderId = orderId;
		this.totalAmount = totalAmount;
		this.orderNO = orderNO;
		this.quantity = quantity;
		this.checkOutData = checkOutData;
		this.autoCoupon = autoCoupon;
		this.fromPage = fromPage;
		this.fromTab = fromTab;
		this.orderDetailData = orderDetailData;
	}
	public CheckoutInfoResponse getCheckOutData(){
		return checkOutData;
	}
	public String getFromPage(){
		return fromPage;
	}
	public String getFromTab(){
		return fromTab;
	}
	public OrderDetailsResponse getOrderDetailData(){
		return orderDetailData;
	}
	public long getOrderId(){
		return orderId;
	}
	public String getOrderNO(){
		return orderNO;
	}
	public int getPaymentId(){
		return paymentId;
	}
	public int getQuantity(){
		return quantity;
	}
	public double getTotalAmount(){
		return totalAmount;
	}
	public boolean isAutoCoupon(){
		return autoCoupon;
	}
	/**
	 * Refills this instance from a parcel by reading the ten fields of this class in
	 * writeToParcel's order. Unlike the Parcel constructor, it reads no superclass data, so the
	 * parcel must already be positioned at paymentId.
	 */
	public void readFromParcel(Parcel in){
		paymentId = in.readInt();
		orderId = in.readLong();
		totalAmount = in.readDouble();
		orderNO = in.readString();
		quantity = in.readInt();
		checkOutData = in.readParcelable(CheckoutInfoResponse.class.getClassLoader());
		autoCoupon = in.readByte()!=0;
		fromPage = in.readString();
		fromTab = in.readString();
		orderDetailData = in.readParcelable(OrderDetailsResponse.class.getClassLoader());
	}
	public void setAutoCoupon(boolean autoCoupon){
		this.autoCoupon = autoCoupon;
	}
	public void setCheckOutData(CheckoutInfoResponse checkOutData){
		this.checkOutData = checkOutData;
	}
	public void setFromPage(String fromPage){
		this.fromPage = fromPage;
	}
	public void setFromTab(String fromTab){
		this.fromTab = fromTab;
	}
	public void setOrderDetailData(OrderDetailsResponse orderDetailData){
		this.orderDetailData = orderDetailData;
	}
	public void setOrderId(long orderId){
		this.orderId = orderId;
	}
	public void setOrderNO(String orderNO){
		this.orderNO = orderNO;
	}
	public void setPaymentId(int paymentId){
		this.paymentId = paymentId;
	}
	public void setQuantity(int quantity){
		this.quantity = quantity;
	}
	public void setTotalAmount(double totalAmount){
		this.totalAmount = totalAmount;
	}
	/**
	 * Returns 0, declaring no file descriptors among the written contents.
	 */
	@Override
	public int describeContents(){
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags){
		// Base data goes first so that ViewParamsModel can read its own part in super(in) before
		// this class reads its fields. Moving this call would shift every later read.
		super.writeToParcel(dest, flags);
		dest.writeInt(this.paymentId);
		dest.writeLong(this.orderId);
		dest.writeDouble(this.totalAmount);
		dest.writeString(this.orderNO);
		dest.writeInt(this.quantity);
		dest.writeParcelable(this.checkOutData, flags);
		// The flag travels as one byte, 1 for true and 0 for false. Both readers treat any
		// non-zero byte as true.
		dest.writeByte(this.autoCoupon ? (byte) 1 : (byte) 0);
		dest.writeString(this.fromPage);
		dest.writeString(this.fromTab);
		dest.writeParcelable(this.orderDetailData, flags);
	}
	
	/**
	 * Must read in the write order: paymentId, orderId, totalAmount, orderNO, quantity,
	 * checkOutData, autoCoupon, fromPage, fromTab, orderDetailData. A swapped pair of reads, such
	 * as the two strings, would silently exchange their values.
	 */
	protected CCPaymentParams(Parcel in){
		super(in);
		this.paymentId = in.readInt();
		this.orderId = in.readLong();
		this.totalAmount = in.readDouble();
		this.orderNO = in.readString();
		this.quantity = in.readInt();
		// The class loader of each response type is passed so that Parcel can find the concrete
		// class when it rebuilds the nested object.
		this.checkOutData = in.readParcelable(CheckoutInfoResponse.class.getClassLoader());
		this.autoCoupon = in.readByte() != 0;
		this.fromPage = in.readString();
		this.fromTab = in.readString();
		this.orderDetailData = in.readParcelable(OrderDetailsResponse.class.getClassLoader());
	}
	
	/**
	 * Android uses this to rebuild instances from a parcel through the protected constructor and
	 * to allocate typed arrays of the given size.
	 */
	public static final Parcelable.Creator<CCPaymentParams> CREATOR = new Parcelable.Creator<CCPaymentParams>(){
		@Override
		public CCPaymentParams createFromParcel(Parcel source){
			return new CCPaymentParams(source);
		}
		
		@Override
		public CCPaymentParams[] newArray(int size){
			return new CCPaymentParams[size];
		}
	};
}
