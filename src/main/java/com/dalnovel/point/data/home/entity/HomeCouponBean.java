/*
 * Represents a coupon entry for the home screen: type and status codes, the coupon code,
 * description lines, nested rule, info and user-coupon beans, and a needed-coin count. For Gson
 * the JSON keys come from the SerializedName values; the unannotated needCoin and userCoupon use
 * their field names. writeToParcel fixes the parcel layout, CREATOR goes through the protected
 * constructor, and readFromParcel refills an existing object. Only getCouponStatus and getNeedCoin
 * replace null with 0; the other getters return the stored, possibly null, values.
 */
package com.dalnovel.point.data.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeCouponBean extends BaseParcelableBean {

     @SerializedName("codeType")
     private Integer codeType;

     @SerializedName("couponStatus")
     private Integer couponStatus;

     @SerializedName("couponCode")
     private String couponCode;

     @SerializedName("couponDescList")
     private List<String> couponDescList;

     @SerializedName("couponCodeRule")
     private CouponCodeRuleBean couponCodeRule;

     @SerializedName("couponCodeInfo")
     private CouponCodeInfoBean couponCodeInfo;
     /**
      * needCoin is written to and read from the parcel along with the other fields.
      */
     private Integer needCoin;
     private UserCouponBean userCoupon;

     public Integer getCodeType() {
          return codeType;
     }

     public String getCouponCode() {
          return couponCode;
     }

     public CouponCodeInfoBean getCouponCodeInfo() {
          return couponCodeInfo;
     }

     public CouponCodeRuleBean getCouponCodeRule() {
          return couponCodeRule;
     }

     public List<String> getCouponDescList() {
          return couponDescList;
     }

     public Integer getCouponStatus() {
          // For example, a response with no couponStatus key leaves the field null and this
          // returns 0, while a stored 2 is returned as 2.
          return couponStatus == null ? 0 : couponStatus;
     }

     /**
      * Same null-to-0 fallback; the field is carried through parcelling.
      */
     public Integer getNeedCoin() {
          return needCoin == null ? 0 : needCoin;
     }

     public UserCouponBean getUserCoupon() {
          return userCoupon;
     }

     /**
      * Same order as the Parcel constructor; both must follow writeToParcel.
      */
     public void readFromParcel(Parcel source) {
          this.codeType = (Integer) source.readValue(Integer.class.getClassLoader());
          this.couponStatus = (Integer) source.readValue(Integer.class.getClassLoader());
          this.needCoin = (Integer) source.readValue(Integer.class.getClassLoader());
          this.couponCode = source.readString();
          this.couponDescList = source.createStringArrayList();
          this.couponCodeRule = source.readParcelable(CouponCodeRuleBean.class.getClassLoader());
          this.couponCodeInfo = source.readParcelable(CouponCodeInfoBean.class.getClassLoader());
          this.userCoupon = source.readParcelable(UserCouponBean.class.getClassLoader());
     }

     public void setCodeType(Integer codeType) {
          this.codeType = codeType;
     }

     public void setCouponCode(String couponCode) {
          this.couponCode = couponCode;
     }

     public void setCouponCodeInfo(CouponCodeInfoBean couponCodeInfo) {
          this.couponCodeInfo = couponCodeInfo;
     }

     public void setCouponCodeRule(CouponCodeRuleBean couponCodeRule) {
          this.couponCodeRule = couponCodeRule;
     }

     public void setCouponDescList(List<String> couponDescList) {
          this.couponDescList = couponDescList;
     }

     public void setCouponStatus(Integer couponStatus) {
          this.couponStatus = couponStatus;
     }

     public void setNeedCoin(Integer needCoin) {
          this.needCoin = needCoin;
     }

     public void setUserCoupon(UserCouponBean userCoupon) {
          this.userCoupon = userCoupon;
     }

     public HomeCouponBean() {
     }

     @Override
     public int describeContents() {
          return 0;
     }

     @Override
     public void writeToParcel(Parcel dest, int flags) {
          // The three boxed Integers go first through writeValue, so each null is written as a
          // marker and restored as null, not as 0.
          dest.writeValue(this.codeType);
          dest.writeValue(this.couponStatus);
          dest.writeValue(this.needCoin);
          dest.writeString(this.couponCode);
          // writeStringList and createStringArrayList keep the list order, and a null list is read
          // back as null.
          dest.writeStringList(this.couponDescList);
          // writeParcelable records the object's class name before its contents, so the reader
          // needs a class loader that can load that class. Null nested beans round-trip as null.
          dest.writeParcelable(this.couponCodeRule, flags);
          dest.writeParcelable(this.couponCodeInfo, flags);
          dest.writeParcelable(this.userCoupon, flags);
     }

     protected HomeCouponBean(Parcel in) {
          this.codeType = (Integer) in.readValue(Integer.class.getClassLoader());
          this.couponStatus = (Integer) in.readValue(Integer.class.getClassLoader());
          this.needCoin = (Integer) in.readValue(Integer.class.getClassLoader());
          this.couponCode = in.readString();
          this.couponDescList = in.createStringArrayList();
          this.couponCodeRule = in.readParcelable(CouponCodeRuleBean.class.getClassLoader());
          this.couponCodeInfo = in.readParcelable(CouponCodeInfoBean.class.getClassLoader());
          this.userCoupon = in.readParcelable(UserCouponBean.class.getClassLoader());
     }

     public static final Parcelable.Creator<HomeCouponBean> CREATOR = new Parcelable.Creator<HomeCouponBean>() {
          @Override
          public HomeCouponBean createFromParcel(Parcel source) {
               return new HomeCouponBean(source);
          }

          @Override
          public HomeCouponBean[] newArray(int size) {
               return new HomeCouponBean[size];
          }
     };
}
