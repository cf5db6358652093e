/*
 * Holds the product fields that goods beans share (id, collect type, like count, shop and promote
 * prices, exposure flag, request id and scm) and moves them through an Android Parcel.
 * writeToParcel and the protected Parcel constructor handle the same eight fields in the same
 * order, with productId first and scm last. Subclasses call both through super before their own
 * fields, so this base section always leads the parcel.
 */
package com.dalnovel.point.data.goods.entity;

import android.os.Parcel;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class BaseGoodsBean extends BaseParcelableBean {

  private int collectType;

  private long productId;

  private int likeNum;

  /** 商品价格 */
  private double shopPrice;
  /** 折扣价格 */
  private double promotePrice;
  /** 是否露出 */
  private int exposureFlag;
  /** 推荐ID */
  private String reqId;

  public int getCollectType() {
    return collectType;
  }

  public int getExposureFlag() {
    return exposureFlag;
  }

  public int getLikeNum() {
    return likeNum;
  }

  public long getProductId() {
    return productId;
  }

  public double getPromotePrice() {
    return promotePrice;
  }

  public String getReqId() {
    return reqId;
  }

  public double getShopPrice() {
    return shopPrice;
  }

  public void setCollectType(int collectType) {
    this.collectType = collectType;
  }

  public void setExposureFlag(int exposureFlag) {
    this.exposureFlag = exposureFlag;
  }

  public void setLikeNum(int likeNum) {
    this.likeNum = likeNum;
  }

  public void setProductId(long productId) {
    this.productId = productId;
  }

  public void setPromotePrice(double promotePrice) {
    this.promotePrice = promotePrice;
  }

  public void setReqId(String reqId) {
    this.reqId = reqId;
  }

  /**
   * 场景值
   */
  private String scm = "";
  /**
   * scm starts as an empty string, so a bean built with the no-arg constructor returns non-null
   * here. A parceled copy holds whatever readString gives back, which is null if null was written.
   */
  public String getScm() {
    return scm;
  }
  public void setScm(String scm) {
    this.scm = scm;
  }

  public void setShopPrice(double shopPrice) {
    this.shopPrice = shopPrice;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.productId);
    dest.writeInt(this.collectType);
    dest.writeInt(this.likeNum);
    dest.writeDouble(this.shopPrice);
    dest.writeDouble(this.promotePrice);
    dest.writeInt(this.exposureFlag);
    dest.writeString(this.reqId);
    dest.writeString(this.scm);
  }

  public BaseGoodsBean() {
  }

  /**
   * Reads fields in exactly the order writeToParcel wrote them. A new field has to go at the same
   * position in both methods, or every later value and any subclass fields shift.
   */
  protected BaseGoodsBean(Parcel in) {
    this.productId = in.readLong();
    this.collectType = in.readInt();
    this.likeNum = in.readInt();
    this.shopPrice = in.readDouble();
    this.promotePrice = in.readDouble();
    this.exposureFlag = in.readInt();
    this.reqId = in.readString();
    this.scm = in.readString();
  }
}
