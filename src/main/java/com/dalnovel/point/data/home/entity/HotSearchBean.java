/*
 * Holds one hot-search entry: a record id, the hot word, counts, status, sort and rank values,
 * create and update times as ints, an optional flame flag, and a landing page title and link.
 * writeToParcel parcels it in a fixed order. It is read back either into a new object through the
 * protected constructor used by CREATOR, or into an existing one through readFromParcel, so those
 * three methods must keep the same sequence. The flame flag is a nullable Boolean with two
 * getters: one returns the raw value and the other reduces null to false.
 */
package com.dalnovel.point.data.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class HotSearchBean extends BaseParcelableBean {


     private int recId;

     private String hotWord;

     private int num;

     private int status;

     private int sort;

     private int createTime;

     private int updateTime;

     /**
      * Null means the flag was not provided. It is kept distinct from false so that it can be
      * parcelled and read back as null.
      */
     private Boolean onFlame;

     private int rank;

     private String landingPageTitle;

     private String landingPageLink;

     public HotSearchBean() {
     }

     public int getCreateTime() {
          return createTime;
     }

     public String getHotWord() {
          return hotWord;
     }

     public String getLandingPageLink() {
          return landingPageLink;
     }

     public String getLandingPageTitle() {
          return landingPageTitle;
     }

     public int getNum() {
          return num;
     }

     /**
      * Returns false for null as well as for false, and true only for Boolean.TRUE, so callers
      * never unbox a null.
      */
     public boolean getOnFalme() {
          return onFlame != null && onFlame;
     }

     /**
      * May return null; use getOnFalme where a primitive is needed.
      */
     public Boolean getOnFlame() {
          return onFlame;
     }

     public int getRank() {
          return rank;
     }

     public int getRecId() {
          return recId;
     }

     public int getSort() {
          return sort;
     }

     public int getStatus() {
          return status;
     }

     public int getUpdateTime() {
          return updateTime;
     }

     /**
      * Reads the same sequence as the Parcel constructor, overwriting every field of this existing
      * instance from the parcel's current position.
      */
     public void readFromParcel(Parcel source) {
          this.recId = source.readInt();
          this.hotWord = source.readString();
          this.num = source.readInt();
          this.status = source.readInt();
          this.sort = source.readInt();
          this.createTime = source.readInt();
          this.updateTime = source.readInt();
          this.onFlame = (Boolean) source.readValue(Boolean.class.getClassLoader());
          this.rank = source.readInt();
          this.landingPageTitle = source.readString();
          this.landingPageLink = source.readString();
     }

     public void setCreateTime(int createTime) {
          this.createTime = createTime;
     }

     public void setHotWord(String hotWord) {
          this.hotWord = hotWord;
     }

     public void setLandingPageLink(String landingPageLink) {
          this.landingPageLink = landingPageLink;
     }

     public void setLandingPageTitle(String landingPageTitle) {
          this.landingPageTitle = landingPageTitle;
     }

     public void setNum(int num) {
          this.num = num;
     }

     public void setOnFlame(Boolean onFlame) {
          this.onFlame = onFlame;
     }

     public void setRank(int rank) {
          this.rank = rank;
     }

     public void setRecId(int recId) {
          this.recId = recId;
     }

     public void setSort(int sort) {
          this.sort = sort;
     }

     public void setStatus(int status) {
          this.status = status;
     }

     public void setUpdateTime(int updateTime) {
          this.updateTime = updateTime;
     }

     @Override
     public int describeContents() {
          return 0;
     }

     @Override
     public void writeToParcel(Parcel dest, int flags) {
          dest.writeInt(this.recId);
          dest.writeString(this.hotWord);
          dest.writeInt(this.num);
          dest.writeInt(this.status);
          dest.writeInt(this.sort);
          dest.writeInt(this.createTime);
          dest.writeInt(this.updateTime);
          // writeValue is used for the Boolean so that a null flag is written as a marker and read
          // back as null by readValue, rather than being forced to false.
          dest.writeValue(this.onFlame);
          dest.writeInt(this.rank);
          dest.writeString(this.landingPageTitle);
          dest.writeString(this.landingPageLink);
     }

     protected HotSearchBean(Parcel in) {
          this.recId = in.readInt();
          this.hotWord = in.readString();
          this.num = in.readInt();
          this.status = in.readInt();
          this.sort = in.readInt();
          this.createTime = in.readInt();
          this.updateTime = in.readInt();
          this.onFlame = (Boolean) in.readValue(Boolean.class.getClassLoader());
          this.rank = in.readInt();
          this.landingPageTitle = in.readString();
          this.landingPageLink = in.readString();
     }

     public static final Parcelable.Creator<HotSearchBean> CREATOR = new Parcelable.Creator<HotSearchBean>() {
          @Override
          public HotSearchBean createFromParcel(Parcel source) {
               return new HotSearchBean(source);
          }

          @Override
          public HotSearchBean[] newArray(int size) {
               return new HotSearchBean[size];
          }
     };
}
