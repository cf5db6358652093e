/*
 * Carries one edition collection label: edition and collection ids, collection name, sort value, a
 * creation value and an image URL. It parcels them so they can travel inside EditionLabelResponse.
 * The write and read methods both go edtionId, collectionName, collectionId, sort, gmtCreated,
 * imgUrl, so the two must change together.
 */
package com.dalnovel.point.data.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class EditionLabelBean extends BaseParcelableBean {

  private long edtionId;
  private String collectionName;
  private long collectionId;
  private int sort;
  private int gmtCreated;
  private String imgUrl;

  public EditionLabelBean() {
  }

  public long getCollectionId() {
    return collectionId;
  }

  public String getCollectionName() {
    return collectionName;
  }

  public long getEdtionId() {
    return edtionId;
  }

  public int getGmtCreated() {
    return gmtCreated;
  }

  public String getImgUrl() {
    return imgUrl;
  }

  public int getSort() {
    return sort;
  }

  public void setCollectionId(long collectionId) {
    this.collectionId = collectionId;
  }

  public void setCollectionName(String collectionName) {
    this.collectionName = collectionName;
  }

  public void setEdtionId(long edtionId) {
    this.edtionId = edtionId;
  }

  public void setGmtCreated(int gmtCreated) {
    this.gmtCreated = gmtCreated;
  }

  public void setImgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
  }

  public void setSort(int sort) {
    this.sort = sort;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.edtionId);
    dest.writeString(this.collectionName);
    dest.writeLong(this.collectionId);
    dest.writeInt(this.sort);
    dest.writeInt(this.gmtCreated);
    dest.writeString(this.imgUrl);
  }

  /**
   * Each long and int must be read with the same width it was written with. Reading edtionId with
   * readInt, for example, would misalign collectionName and every field after it.
   */
  protected EditionLabelBean(Parcel in) {
    this.edtionId = in.readLong();
    this.collectionName = in.readString();
    this.collectionId = in.readLong();
    this.sort = in.readInt();
    this.gmtCreated = in.readInt();
    this.imgUrl = in.readString();
  }

  /**
   * EditionLabelResponse passes this CREATOR to createTypedArrayList to rebuild its
   * collectionList, so the factory must stay public and static.
   */
  public static final Parcelable.Creator<EditionLabelBean> CREATOR = new Parcelable.Creator<EditionLabelBean>() {
    @Override public EditionLabelBean createFromParcel(Parcel source) {
      return new EditionLabelBean(source);
    }

    @Override public EditionLabelBean[] newArray(int size) {
      return new EditionLabelBean[size];
    }
  };
}
