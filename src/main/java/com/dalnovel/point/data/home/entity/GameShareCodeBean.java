/*
 * Holds a bind code with two integer type codes and parcels them as one string followed by two
 * ints. The protected constructor behind CREATOR reads them back in that order. The no-argument
 * constructor and the setters are for building the object directly.
 */
package com.dalnovel.point.data.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class GameShareCodeBean extends BaseParcelableBean {


     private String bindCode;

     private int bindType;

     private int codeType;

     public GameShareCodeBean() {
     }

     public String getBindCode() {
          return bindCode;
     }

     public int getBindType() {
          return bindType;
     }

     public int getCodeType() {
          return codeType;
     }

     public void setBindCode(String bindCode) {
          this.bindCode = bindCode;
     }

     public void setBindType(int bindType) {
          this.bindType = bindType;
     }

     public void setCodeType(int codeType) {
          this.codeType = codeType;
     }

     @Override
     public void writeToParcel(Parcel dest, int flags) {
          // The reader relies purely on position, and bindType and codeType are both ints.
          // Swapping them on one side only would silently exchange the two values rather than
          // fail.
          dest.writeString(this.bindCode);
          dest.writeInt(this.bindType);
          dest.writeInt(this.codeType);
     }

     protected GameShareCodeBean(Parcel in) {
          this.bindCode = in.readString();
          this.bindType = in.readInt();
          this.codeType = in.readInt();
     }

     @Override
     public int describeContents() {
          return 0;
     }

     public static final Parcelable.Creator<GameShareCodeBean> CREATOR = new Parcelable.Creator<GameShareCodeBean>() {
          @Override
          public GameShareCodeBean createFromParcel(Parcel source) {
               return new GameShareCodeBean(source);
          }

          @Override
          public GameShareCodeBean[] newArray(int size) {
               return new GameShareCodeBean[size];
          }
     };
}
