/*
 * Describes one SKU entry of a product: its ids, value strings, sort and status, promotion type,
 * two prices and a discount. It moves this data across Parcels. writeToParcel fixes a field
 * sequence that both the protected Parcel constructor and the public readFromParcel replay
 * exactly, so all three must be edited together. readFromParcel refills an existing instance,
 * while the constructor, reached through CREATOR, builds a new one. SkuInfoResponse restores its
 * skuGroupList through this CREATOR.
 */
package com.dalnovel.point.data.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class SkuComplexBean extends BaseParcelableBean {
  private long imgId;
  private long productId;
  /**
   * skuDiscount is an int with no range check in its setter.
   */
  private int skuDiscount;
  private long skuId;
  private int skuPromoteType;
  /**
   * Both prices are doubles and are parcelled with writeDouble, so their exact binary values
   * survive the round trip.
   */
  private double skuSellPrice;
  private double skuShopPrice;
  private long skuSizeKeyId;
  private long skuSizeValueId;
  private String skuTranValue;
  private String skuValue;
  /**
   * skuValueIdJson is stored and parcelled as a raw string; nothing in this class parses it.
   */
  private String skuValueIdJson;
  private int sort;
  private int status;

  @Override
  public int describeContents() {
    return 0;
  }

  public long getImgId() {
    return this.imgId;
  }

  public long getProductId() {
    return this.productId;
  }

  public int getSkuDiscount() {
    return this.skuDiscount;
  }

  public long getSkuId() {
    return this.skuId;
  }

  public int getSkuPromoteType() {
    return this.skuPromoteType;
  }

  public double getSkuSellPrice() {
    return this.skuSellPrice;
  }

  public double getSkuShopPrice() {
    return this.skuShopPrice;
  }

  public long getSkuSizeKeyId() {
    return this.skuSizeKeyId;
  }

  public long getSkuSizeValueId() {
    return this.skuSizeValueId;
  }

  public String getSkuTranValue() {
    return this.skuTranValue;
  }

  public String getSkuValue() {
    return this.skuValue;
  }

  public String getSkuValueIdJson() {
    return this.skuValueIdJson;
  }

  public int getSort() {
    return this.sort;
  }

  public int getStatus() {
    return this.status;
  }

  public void setImgId(long imgId) {
    this.imgId = imgId;
  }

  public void setProductId(long productId) {
    this.productId = productId;
  }

  public void setSkuDiscount(int skuDiscount) {
    this.skuDiscount = skuDiscount;
  }

  public void setSkuId(long skuId) {
    this.skuId = skuId;
  }

  public void setSkuPromoteType(int skuPromoteType) {
    this.skuPromoteType = skuPromoteType;
  }

  public void setSkuSellPrice(double skuSellPrice) {
    this.skuSellPrice = skuSellPrice;
  }

  public void setSkuShopPrice(double skuShopPrice) {
    this.skuShopPrice = skuShopPrice;
  }

  public void setSkuSizeKeyId(long skuSizeKeyId) {
    this.skuSizeKeyId = skuSizeKeyId;
  }

  public void setSkuSizeValueId(long skuSizeValueId) {
    this.skuSizeValueId = skuSizeValueId;
  }

  public void setSkuTranValue(String skuTranValue) {
    this.skuTranValue = skuTranValue;
  }

  public void setSkuValue(String skuValue) {
    this.skuValue = skuValue;
  }

  public void setSkuValueIdJson(String skuValueIdJson) {
    this.skuValueIdJson = skuValueIdJson;
  }

  public void setSort(int sort) {
    this.sort = sort;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public SkuComplexBean() {
  }


  /**
   * The sequence runs: two longs (skuId, productId), three strings, status and sort, three more
   * longs, skuPromoteType, the sell and shop prices, and finally skuDiscount.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.skuId);
    dest.writeLong(this.productId);
    dest.writeString(this.skuValueIdJson);
    dest.writeString(this.skuValue);
    dest.writeString(this.skuTranValue);
    dest.writeInt(this.status);
    dest.writeInt(this.sort);
    dest.writeLong(this.imgId);
    dest.writeLong(this.skuSizeKeyId);
    dest.writeLong(this.skuSizeValueId);
    dest.writeInt(this.skuPromoteType);
    // Both prices have the same type, so swapping sell and shop on only one side would not fail;
    // it would silently exchange the two prices.
    dest.writeDouble(this.skuSellPrice);
    dest.writeDouble(this.skuShopPrice);
    dest.writeInt(this.skuDiscount);
  }

  /**
   * The Parcel must be positioned at the start of data written by writeToParcel. This method then
   * overwrites every field of the current instance in the same order.
   */
  public void readFromParcel(Parcel in) {
    this.skuId = in.readLong();
    this.productId = in.readLong();
    this.skuValueIdJson = in.readString();
    this.skuValue = in.readString();
    this.skuTranValue = in.readString();
    this.status = in.readInt();
    this.sort = in.readInt();
    this.imgId = in.readLong();
    this.skuSizeKeyId = in.readLong();
    this.skuSizeValueId = in.readLong();
    this.skuPromoteType = in.readInt();
    this.skuSellPrice = in.readDouble();
    this.skuShopPrice = in.readDouble();
    this.skuDiscount = in.readInt();
  }

  /**
   * Repeats the readFromParcel body line for line. A change to the sequence must be made here as
   * well as in readFromParcel and writeToParcel.
   */
  protected SkuComplexBean(Parcel in) {
    this.skuId = in.readLong();
    this.productId = in.readLong();
    this.skuValueIdJson = in.readString();
    this.skuValue = in.readString();
    this.skuTranValue = in.readString();
    this.status = in.readInt();
    this.sort = in.readInt();
    this.imgId = in.readLong();
    this.skuSizeKeyId = in.readLong();
    this.skuSizeValueId = in.readLong();
    this.skuPromoteType = in.readInt();
    this.skuSellPrice = in.readDouble();
    this.skuShopPrice = in.readDouble();
    this.skuDiscount = in.readInt();
  }

  /**
   * createFromParcel always builds a fresh instance through the Parcel constructor; it never calls
   * readFromParcel.
   */
  public static final Parcelable.Creator<SkuComplexBean> CREATOR = new Parcelable.Creator<SkuComplexBean>() {
    @Override
    public SkuComplexBean createFromParcel(Parcel source) {
      return new SkuComplexBean(source);
    }

    @Override
    public SkuComplexBean[] newArray(int size) {
      return new SkuComplexBean[size];
    }
  };
}
