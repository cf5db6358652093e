/*
 * Describes one custom product tag as four strings (name, value, background color and text color)
 * and makes it Parcelable. writeToParcel and the protected constructor use the same order, and
 * CREATOR calls that constructor. That is how GoodsBean restores its productTag through
 * readParcelable.
 */
package com.dalnovel.point.data.goods.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

@SuppressLint("ParcelCreator")
public class CustomizeTagBean extends BaseParcelableBean {

  private String tagName;//标签名称
  private String tagValue;//标签值
  private String tagBackground;//标签背景色
  private String textColor;//标签文字颜色

  public CustomizeTagBean() {
  }

  public String getTagBackground() {
    return tagBackground;
  }

  public String getTagName() {
    return tagName;
  }

  public String getTagValue() {
    return tagValue;
  }

  public String getTextColor() {
    return textColor;
  }

  public void setTagBackground(String tagBackground) {
    this.tagBackground = tagBackground;
  }

  public void setTagName(String tagName) {
    this.tagName = tagName;
  }

  public void setTagValue(String tagValue) {
    this.tagValue = tagValue;
  }

  public void setTextColor(String textColor) {
    this.textColor = textColor;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * The order here defines the parcel layout: name, value, background, then text color. Null
   * strings are written as null and come back as null.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.tagName);
    dest.writeString(this.tagValue);
    dest.writeString(this.tagBackground);
    dest.writeString(this.textColor);
  }

  protected CustomizeTagBean(Parcel in) {
    this.tagName = in.readString();
    this.tagValue = in.readString();
    this.tagBackground = in.readString();
    this.textColor = in.readString();
  }

  /**
   * The Android Parcel API looks up a static field named exactly CREATOR when it rebuilds the
   * object. newArray only allocates an empty array of the requested size.
   */
  public static final Parcelable.Creator<CustomizeTagBean> CREATOR = new Parcelable.Creator<CustomizeTagBean>() {
    @Override public CustomizeTagBean createFromParcel(Parcel source) {
      return new CustomizeTagBean(source);
    }

    @Override public CustomizeTagBean[] newArray(int size) {
      return new CustomizeTagBean[size];
    }
  };
}
