/*
 * Holds a product video's path and cover image path and parcels both strings, path first and
 * coverPath second, for use as GoodsBean's productVideoInfo.
 */
package com.dalnovel.point.data.goods.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

@SuppressLint("ParcelCreator")
public class GoodVideoUrlBean extends BaseParcelableBean {

  private String path;
  private String coverPath;

  public String getCoverPath() {
    return coverPath;
  }

  public String getPath() {
    return path;
  }

  public void setCoverPath(String coverPath) {
    this.coverPath = coverPath;
  }

  public void setPath(String path) {
    this.path = path;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.path);
    dest.writeString(this.coverPath);
  }

  /**
   * Reads path before coverPath to match writeToParcel. Swapping the order on one side only would
   * silently exchange the two values.
   */
  protected GoodVideoUrlBean(Parcel in) {
    this.path = in.readString();
    this.coverPath = in.readString();
  }

  public GoodVideoUrlBean() {
  }

  /**
   * When GoodsBean calls readParcelable with GoodVideoUrlBean's class loader, this CREATOR is what
   * rebuilds the object.
   */
  public static final Parcelable.Creator<GoodVideoUrlBean> CREATOR = new Parcelable.Creator<GoodVideoUrlBean>() {
    @Override
    public GoodVideoUrlBean createFromParcel(Parcel source) {
      return new GoodVideoUrlBean(source);
    }

    @Override
    public GoodVideoUrlBean[] newArray(int size) {
      return new GoodVideoUrlBean[size];
    }
  };
}
