/*
 * Parcelable view parameters for a promotion screen, carrying its sn, name and currency on top of
 * the base ViewParamsModel fields. Writing puts the base fields first and then name, sn, currency,
 * and the parcel constructor reads them back in that same order.
 */
package com.dalnovel.point.ui.goods.promotion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class PromotionViewParams extends ViewParamsModel {
  private String promotionSn;
  private String promotionName;
  private String currency;

  public String getCurrency() {
    return currency;
  }

  public String getPromotionName() {
    return promotionName;
  }

  public String getPromotionSn() {
    return promotionSn;
  }

  /**
   * Reads only the three promotion strings, in name, sn, currency order, so the parcel must
   * already be positioned at the promotionName string.
   */
  public void readFromParcel(Parcel source) {
    this.promotionName = source.readString();
    this.promotionSn = source.readString();
    this.currency = source.readString();
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public void setPromotionName(String promotionName) {
    this.promotionName = promotionName;
  }

  public void setPromotionSn(String promotionSn) {
    this.promotionSn = promotionSn;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The base fields must be written first because the parcel constructor lets super(in) consume
    // them before reading the promotion strings.
    super.writeToParcel(dest, flags);
    dest.writeString(this.promotionName);
    dest.writeString(this.promotionSn);
    dest.writeString(this.currency);
  }

  public PromotionViewParams() {
  }

  /**
   * Field order must mirror writeToParcel exactly; swapping two reads here would silently put the
   * sn into the name and the name into the sn.
   */
  protected PromotionViewParams(Parcel in) {
    super(in);
    this.promotionName = in.readString();
    this.promotionSn = in.readString();
    this.currency = in.readString();
  }

  public static final Parcelable.Creator<PromotionViewParams> CREATOR = new Parcelable.Creator<PromotionViewParams>() {
    @Override
    public PromotionViewParams createFromParcel(Parcel source) {
      return new PromotionViewParams(source);
    }

    @Override
    public PromotionViewParams[] newArray(int size) {
      return new PromotionViewParams[size];
    }
  };
}
