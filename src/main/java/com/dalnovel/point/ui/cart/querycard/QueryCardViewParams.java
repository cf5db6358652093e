/*
 * Carries the payment and order details a query-card screen is opened with, and moves them across
 * a Parcel. writeToParcel writes the base class's part and then ten fields in a fixed order. The
 * Parcel constructor, reached through CREATOR, reads the base part and then the fields in that
 * same order, while readFromParcel reads only the ten fields. Adding or reordering a field means
 * changing all three in step, or later values are read from the wrong positions.
 */
package com.dalnovel.point.ui.cart.querycard;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.data.account.entity.OrderDetailsResponse;
import com.dalnovel.point.data.cart.entity.CheckoutInfoResponse;

/**
 * 支付详情
 */
public class QueryCardViewParams extends ViewParamsModel {
  /**
   * 支付ID
   */
  private int paymentId;
  /**
   * 支付订单ID
   */
  private long orderId;
  /**
   * 总金额
   */
  private double totalAmount;
  /**
   * 支付订单号
   */
  private String orderNO;
  /**
   * 商品总数
   */
  private int quantity;
  /**
   * 结算信息
   */
  private CheckoutInfoResponse checkOutData;
  /**
   * 是否自动应用优惠券
   */
  private boolean autoCoupon;
  /**
   * 来源页
   */
  private String fromPage;
  /**
   * 来源Tab
   */
  private String fromTab;
  /**
   * 订单详情
   */
  private OrderDetailsResponse orderDetailData;

  /**
   * Leaves every field at its default: zeros, false and null references.
   */
  public QueryCardViewParams() {
  }

  public int getPaymentId() {
    return paymentId;
  }

  public long getOrderId() {
    return orderId;
  }

  public double getTotalAmount() {
    return totalAmount;
  }

  public String getOrderNO() {
    return orderNO;
  }

  public int getQuantity() {
    return quantity;
  }

  public void setPaymentId(int paymentId) {
    this.paymentId = paymentId;
  }

  public void setOrderId(long orderId) {
    this.orderId = orderId;
  }

  public void setTotalAmount(double totalAmount) {
    this.totalAmount = totalAmount;
  }

  public void setOrderNO(String orderNO) {
    this.orderNO = orderNO;
  }

  public void setQuantity(int quantity) {
    this.quantity = quantity;
  }

  public CheckoutInfoResponse getCheckOutData() {
    return checkOutData;
  }

  public boolean isAutoCoupon() {
    return autoCoupon;
  }

  public String getFromPage() {
    return fromPage;
  }

  public void setCheckOutData(CheckoutInfoResponse checkOutData) {
    this.checkOutData = checkOutData;
  }

  public void setAutoCoupon(boolean autoCoupon) {
    this.autoCoupon = autoCoupon;
  }

  public void setFromPage(String fromPage) {
    this.fromPage = fromPage;
  }

  public String getFromTab() {
    return fromTab;
  }

  public void setFromTab(String fromTab) {
    this.fromTab = fromTab;
  }

  public OrderDetailsResponse getOrderDetailData() {
    return orderDetailData;
  }

  public void setOrderDetailData(OrderDetailsResponse orderDetailData) {
    this.orderDetailData = orderDetailData;
  }

  /**
   * 0 means the parcel carries no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    // The base class's part must come first, matching super(in) in the Parcel constructor.
    super.writeToParcel(dest, flags);
    dest.writeInt(this.paymentId);
    dest.writeLong(this.orderId);
    dest.writeDouble(this.totalAmount);
    dest.writeString(this.orderNO);
    dest.writeInt(this.quantity);
    // writeParcelable accepts null and readParcelable then returns null, so checkOutData and
    // orderDetailData may come back absent.
    dest.writeParcelable(this.checkOutData, flags);
    // The boolean is stored as one byte, 1 for true and 0 for false.
    dest.writeByte(this.autoCoupon ? (byte) 1 : (byte) 0);
    dest.writeString(this.fromPage);
    dest.writeString(this.fromTab);
    dest.writeParcelable(this.orderDetailData, flags);
  }

  /**
   * Reads the ten fields in writeToParcel's order but calls no base reader, so it expects source
   * to be positioned at paymentId.
   */
  public void readFromParcel(android.os.Parcel source) {
    this.paymentId = source.readInt();
    this.orderId = source.readLong();
    this.totalAmount = source.readDouble();
    this.orderNO = source.readString();
    this.quantity = source.readInt();
    // The class loader of each nested type lets readParcelable locate that type's CREATOR.
    this.checkOutData = source.readParcelable(CheckoutInfoResponse.class.getClassLoader());
    // Any nonzero byte reads back as true.
    this.autoCoupon = source.readByte() != 0;
    this.fromPage = source.readString();
    this.fromTab = source.readString();
    this.orderDetailData = source.readParcelable(OrderDetailsResponse.class.getClassLoader());
  }

  /**
   * Sets all ten fields directly; the base class's part is left to its no-argument constructor.
   */
  public QueryCardViewParams(int paymentId, long orderId, double totalAmount, String orderNO, int quantity, CheckoutInfoResponse checkOutData, boolean autoCoupon, String fromPage, String fromTab, OrderDetailsResponse orderDetailData) {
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

  /**
   * Used by CREATOR; super(in) consumes the base part before this class's fields are read.
   */
  protected QueryCardViewParams(android.os.Parcel in) {
    super(in);
    this.paymentId = in.readInt();
    this.orderId = in.readLong();
    this.totalAmount = in.readDouble();
    this.orderNO = in.readString();
    this.quantity = in.readInt();
    this.checkOutData = in.readParcelable(CheckoutInfoResponse.class.getClassLoader());
    this.autoCoupon = in.readByte() != 0;
    this.fromPage = in.readString();
    this.fromTab = in.readString();
    this.orderDetailData = in.readParcelable(OrderDetailsResponse.class.getClassLoader());
  }

  /**
   * Required by Parcelable so the platform can rebuild instances, and arrays of them, from a
   * Parcel.
   */
  public static final Parcelable.Creator<QueryCardViewParams> CREATOR = new Parcelable.Creator<QueryCardViewParams>() {
    @Override
    public QueryCardViewParams createFromParcel(android.os.Parcel source) {
      return new QueryCardViewParams(source);
    }

    @Override
    public QueryCardViewParams[] newArray(int size) {
      // Returns an array of nulls of the requested size.
      return new QueryCardViewParams[size];
    }
  };
}
