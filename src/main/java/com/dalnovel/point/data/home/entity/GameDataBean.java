/*
 * Carries a share link and a title and flattens them to a Parcel as two strings. The protected
 * constructor that CREATOR calls restores them in the same order.
 */
package com.dalnovel.point.data.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class GameDataBean extends BaseParcelableBean {


     private String shareLink;

     private String title;

     public GameDataBean() {
     }

     public String getShareLink() {
          return shareLink;
     }

     public String getTitle() {
          return title;
     }

     public void setShareLink(String shareLink) {
          this.shareLink = shareLink;
     }

     public void setTitle(String title) {
          this.title = title;
     }

     @Override
     public void writeToParcel(Parcel dest, int flags) {
          // shareLink must stay first because the constructor reads the strings by position.
          // Reordering here without changing the constructor would swap the two values. Null
          // strings round-trip as null.
          dest.writeString(this.shareLink);
          dest.writeString(this.title);
     }

     protected GameDataBean(Parcel in) {
          this.shareLink = in.readString();
          this.title = in.readString();
     }

     @Override
     public int describeContents() {
          // 0 means no file descriptors are among the written contents.
          return 0;
     }

     public static final Parcelable.Creator<GameDataBean> CREATOR = new Parcelable.Creator<GameDataBean>() {
          @Override
          public GameDataBean createFromParcel(Parcel source) {
               return new GameDataBean(source);
          }

          @Override
          public GameDataBean[] newArray(int size) {
               return new GameDataBean[size];
          }
     };
}
