/*
 * Wraps a list of edition labels together with a header image URL, background and header color
 * strings, and a height and width, and parcels the whole response. The list goes first through
 * writeTypedList and comes back through createTypedArrayList with EditionLabelBean.CREATOR. The
 * strings and the two ints follow in a fixed order.
 */
package com.dalnovel.point.data.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

public class EditionLabelResponse extends BaseParcelableBean {

  private List<EditionLabelBean> collectionList;

  private String imgUrl;
  private String bgColor;
  private String headerColor;
  private int height;
  private int width;

  public EditionLabelResponse() {
  }

  public String getBgColor() {
    return bgColor;
  }

  public List<EditionLabelBean> getCollectionList() {
    return collectionList;
  }

  public String getHeaderColor() {
    return headerColor;
  }

  public int getHeight() {
    return height;
  }

  public String getImgUrl() {
    return imgUrl;
  }

  public int getWidth() {
    return width;
  }

  public void setBgColor(String bgColor) {
    this.bgColor = bgColor;
  }

  public void setCollectionList(List<EditionLabelBean> collectionList) {
    this.collectionList = collectionList;
  }

  public void setHeaderColor(String headerColor) {
    this.headerColor = headerColor;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void setImgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // writeTypedList writes a length and then each element's own writeToParcel output. A null list
    // is recorded as length -1.
    dest.writeTypedList(this.collectionList);
    dest.writeString(this.imgUrl);
    dest.writeString(this.bgColor);
    dest.writeString(this.headerColor);
    dest.writeInt(this.height);
    dest.writeInt(this.width);
  }

  protected EditionLabelResponse(Parcel in) {
    // Gives back null when a null list was written and a new ArrayList otherwise, so callers of
    // getCollectionList on a parceled copy must still handle null.
    this.collectionList =
        in.createTypedArrayList(EditionLabelBean.CREATOR);
    this.imgUrl = in.readString();
    this.bgColor = in.readString();
    this.headerColor = in.readString();
    this.height = in.readInt();
    this.width = in.readInt();
  }

  public static final Parcelable.Creator<EditionLabelResponse> CREATOR = new Parcelable.Creator<EditionLabelResponse>() {
    @Override public EditionLabelResponse createFromParcel(Parcel source) {
      return new EditionLabelResponse(source);
    }

    @Override public EditionLabelResponse[] newArray(int size) {
      return new EditionLabelResponse[size];
    }
  };
}
