/*
 * Wraps a list of ReviewsBean items with an average star value so they can pass across Parcels.
 * writeToParcel puts the list first and the float second. The Parcel constructor reads them in the
 * same order and rebuilds each item with ReviewsBean.CREATOR.
 */
package com.dalnovel.point.data.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

public class ReviewsResponse extends BaseParcelableBean {

  private float averageStar;
  private List<ReviewsBean> reviewList;

  @Override
  public int describeContents() {
    return 0;
  }

  public float getAverageStar() {
    return this.averageStar;
  }

  public List<ReviewsBean> getReviewList() {
    return this.reviewList;
  }

  public void setAverageStar(float averageStar) {
    this.averageStar = averageStar;
  }

  public void setReviewList(List<ReviewsBean> reviewList) {
    this.reviewList = reviewList;
  }

  public ReviewsResponse() {
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(this.reviewList);
    dest.writeFloat(this.averageStar);
  }

  protected ReviewsResponse(Parcel in) {
    // createTypedArrayList builds a new ArrayList, so the restored list is a different instance
    // from the one that was written.
    this.reviewList = in.createTypedArrayList(ReviewsBean.CREATOR);
    this.averageStar = in.readFloat();
  }

  public static final Parcelable.Creator<ReviewsResponse> CREATOR = new Parcelable.Creator<ReviewsResponse>() {
    @Override
    public ReviewsResponse createFromParcel(Parcel source) {
      return new ReviewsResponse(source);
    }

    @Override
    public ReviewsResponse[] newArray(int size) {
      return new ReviewsResponse[size];
    }
  };
}
