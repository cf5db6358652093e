/*
 * Carries a list of reviews together with an average star value and a total count, and passes them
 * across Parcels. writeToParcel writes the list first, then avgStar, then total. The Parcel
 * constructor reads them back in that order and rebuilds each list element through
 * ReviewBean.CREATOR.
 */
package com.dalnovel.point.data.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

public class ReviewsNewResponse extends BaseParcelableBean {

  private float avgStar;
  private List<ReviewBean> datas;
  private long total;

  @Override
  public int describeContents() {
    return 0;
  }

  public float getAvgStar() {
    return this.avgStar;
  }

  public List<ReviewBean> getDatas() {
    return this.datas;
  }

  public long getTotal() {
    return this.total;
  }

  public void setAvgStar(float avgStar) {
    this.avgStar = avgStar;
  }

  public void setDatas(List<ReviewBean> datas) {
    this.datas = datas;
  }

  public void setTotal(long total) {
    this.total = total;
  }

  public ReviewsNewResponse() {
  }


  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeTypedList records a null list as a marker, and createTypedArrayList turns that marker
    // back into null, so a null datas stays null after the round trip.
    dest.writeTypedList(this.datas);
    dest.writeFloat(this.avgStar);
    dest.writeLong(this.total);
  }

  protected ReviewsNewResponse(Parcel in) {
    this.datas = in.createTypedArrayList(ReviewBean.CREATOR);
    this.avgStar = in.readFloat();
    this.total = in.readLong();
  }

  public static final Parcelable.Creator<ReviewsNewResponse> CREATOR = new Parcelable.Creator<ReviewsNewResponse>() {
    @Override
    public ReviewsNewResponse createFromParcel(Parcel source) {
      return new ReviewsNewResponse(source);
    }

    @Override
    public ReviewsNewResponse[] newArray(int size) {
      return new ReviewsNewResponse[size];
    }
  };
}
