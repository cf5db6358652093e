/*
 * Describes one home-page ad item (image URL, deeplink, title, optional aspect ratio and code) and
 * parcels it. The protected constructor builds a new instance from a Parcel for CREATOR, while
 * readFromParcel refills an existing instance. Both read in the order writeToParcel writes, so all
 * three must change together.
 */
package com.dalnovel.point.data.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class HomeAdBean extends BaseParcelableBean {


     private String imageUrl;
     private String deeplink;
     private String title;
     /**
      * Boxed so that a missing ratio stays null. Any caller computing a size from it must check
      * for null first.
      */
     private Double aspectRatio;
     private String code;

     public Double getAspectRatio() {
          return aspectRatio;
     }

     public String getCode() {
          return code;
     }

     public String getDeeplink() {
          return deeplink;
     }

     public String getImageUrl() {
          return imageUrl;
     }

     public String getTitle() {
          return title;
     }

     /**
      * Overwrites every field of this instance, reading from the parcel's current position. The
      * parcel must have been produced by writeToParcel, or the fields will not line up.
      */
     public void readFromParcel(Parcel source) {
          this.imageUrl = source.readString();
          this.deeplink = source.readString();
          this.title = source.readString();
          this.aspectRatio = (Double) source.readValue(Double.class.getClassLoader());
          this.code = source.readString();
     }

     public void setAspectRatio(Double aspectRatio) {
          this.aspectRatio = aspectRatio;
     }

     public void setCode(String code) {
          this.code = code;
     }

     public void setDeeplink(String deeplink) {
          this.deeplink = deeplink;
     }

     public void setImageUrl(String imageUrl) {
          this.imageUrl = imageUrl;
     }

     public void setTitle(String title) {
          this.title = title;
     }

     public HomeAdBean() {
     }

     @Override
     public int describeContents() {
          return 0;
     }

     @Override
     public void writeToParcel(Parcel dest, int flags) {
          dest.writeString(this.imageUrl);
          dest.writeString(this.deeplink);
          dest.writeString(this.title);
          // writeValue keeps a null aspectRatio distinguishable, and readValue with the Double
          // class loader returns it as null.
          dest.writeValue(this.aspectRatio);
          dest.writeString(this.code);
     }

     protected HomeAdBean(Parcel in) {
          this.imageUrl = in.readString();
          this.deeplink = in.readString();
          this.title = in.readString();
          this.aspectRatio = (Double) in.readValue(Double.class.getClassLoader());
          this.code = in.readString();
     }

     public static final Parcelable.Creator<HomeAdBean> CREATOR = new Parcelable.Creator<HomeAdBean>() {
          @Override
          public HomeAdBean createFromParcel(Parcel source) {
               return new HomeAdBean(source);
          }

          @Override
          public HomeAdBean[] newArray(int size) {
               return new HomeAdBean[size];
          }
     };
}
