/*
 * Stores one flash-sale time slot (a time value, start and end times, a status int and the sale
 * id) and parcels them. The parcel order is flashsaleId, startTime, endTime, flashsaleStatus,
 * time, which differs from the field declaration order. The constructor reads in that parcel
 * order, so any change has to follow writeToParcel rather than the field list.
 */
package com.dalnovel.point.data.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class FlashSaleTimeBean extends BaseParcelableBean {

  private long time;
  private long startTime;
  private long endTime;
  private int flashsaleStatus;
  private long flashsaleId;

  public FlashSaleTimeBean() {
  }

  public long getEndTime() {
    return endTime;
  }

  public long getFlashsaleId() {
    return flashsaleId;
  }

  public int getFlashsaleStatus() {
    return flashsaleStatus;
  }

  public long getStartTime() {
    return startTime;
  }

  public long getTime() {
    return time;
  }

  public void setEndTime(long endTime) {
    this.endTime = endTime;
  }

  public void setFlashsaleId(long flashsaleId) {
    this.flashsaleId = flashsaleId;
  }

  public void setFlashsaleStatus(int flashsaleStatus) {
    this.flashsaleStatus = flashsaleStatus;
  }

  public void setStartTime(long startTime) {
    this.startTime = startTime;
  }

  public void setTime(long time) {
    this.time = time;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.flashsaleId);
    dest.writeLong(this.startTime);
    dest.writeLong(this.endTime);
    dest.writeInt(this.flashsaleStatus);
    // time goes last even though it is declared first. Moving it in only one of the two methods
    // would silently shift values between the long fields, with no error raised.
    dest.writeLong(this.time);
  }

  protected FlashSaleTimeBean(Parcel in) {
    this.flashsaleId = in.readLong();
    this.startTime = in.readLong();
    this.endTime = in.readLong();
    this.flashsaleStatus = in.readInt();
    this.time = in.readLong();
  }

  public static final Parcelable.Creator<FlashSaleTimeBean> CREATOR = new Parcelable.Creator<FlashSaleTimeBean>() {
    @Override public FlashSaleTimeBean createFromParcel(Parcel source) {
      return new FlashSaleTimeBean(source);
    }

    @Override public FlashSaleTimeBean[] newArray(int size) {
      return new FlashSaleTimeBean[size];
    }
  };
}
