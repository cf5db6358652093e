/*
 * Models a coupon code rule with double-valued price bounds and discount, parsed by Gson and
 * carried through a Parcel. writeToParcel writes nine fields in a fixed order, and the Parcel
 * constructor and readFromParcel read them back in that order. The three prices are primitive
 * doubles, so they hold 0.0 when missing from the JSON. The ids and gmtCreated are boxed Integers
 * that may be null. CouponCodeRuleBeanX maps the same JSON keys with Integer prices, and
 * CouponCodeInfoBean nests that class rather than this one.
 */
package com.dalnovel.point.data.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CouponCodeRuleBean  implements Parcelable{

    public CouponCodeRuleBean() {
    }


    @SerializedName("recId")
    private Integer recId;
    @SerializedName("couponId")
    private Integer couponId;
    /**
     * Prices are primitive, so a JSON null or a missing key leaves 0.0 in place.
     */
    @SerializedName("startPrice")
    private double startPrice;
    @SerializedName("endPrice")
    private double endPrice;
    @SerializedName("freePrice")
    private double freePrice;
    @SerializedName("currency")
    private String currency;
    @SerializedName("gmtCreated")
    private Integer gmtCreated;
    @SerializedName("adminId")
    private Integer adminId;
    @SerializedName("codeImg")
    private String codeImg;


    public Integer getAdminId() {
        return adminId;
    }

    public String getCodeImg() {
        return codeImg;
    }

    public Integer getCouponId() {
        return couponId;
    }

    public String getCurrency() {
        return currency;
    }

    public double getEndPrice() {
        return endPrice;
    }

    public double getFreePrice() {
        return freePrice;
    }

    public Integer getGmtCreated() {
        return gmtCreated;
    }

    public Integer getRecId() {
        return recId;
    }

    public double getStartPrice() {
        return startPrice;
    }

    public void setAdminId(Integer adminId) {
        this.adminId = adminId;
    }

    public void setCodeImg(String codeImg) {
        this.codeImg = codeImg;
    }

    public void setCouponId(Integer couponId) {
        this.couponId = couponId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEndPrice(double endPrice) {
        this.endPrice = endPrice;
    }

    public void setFreePrice(double freePrice) {
        this.freePrice = freePrice;
    }

    public void setGmtCreated(Integer gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public void setRecId(Integer recId) {
        this.recId = recId;
    }

    public void setStartPrice(double startPrice) {
        this.startPrice = startPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.recId);
        dest.writeValue(this.couponId);
        // writeValue autoboxes each double to a tagged Double, which the readers rely on when they
        // cast back to Double. For example, a freePrice of 5.5 is written as Double 5.5 and
        // unboxed back to 5.5.
        dest.writeValue(this.startPrice);
        dest.writeValue(this.endPrice);
        dest.writeValue(this.freePrice);
        dest.writeString(this.currency);
        dest.writeValue(this.gmtCreated);
        dest.writeValue(this.adminId);
        dest.writeString(this.codeImg);
    }

    /**
     * Refills an existing instance from the parcel's current position in the same order as the
     * Parcel constructor. The Double casts are unboxed into primitives, so the parcel must hold
     * non-null Doubles at those three positions, which writeToParcel always provides.
     */
    public void readFromParcel(Parcel source) {
        this.recId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.couponId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.startPrice = (Double) source.readValue(Double.class.getClassLoader());
        this.endPrice = (Double) source.readValue(Double.class.getClassLoader());
        this.freePrice = (Double) source.readValue(Double.class.getClassLoader());
        this.currency = source.readString();
        this.gmtCreated = (Integer) source.readValue(Integer.class.getClassLoader());
        this.adminId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.codeImg = source.readString();
    }

    /**
     * Backs CREATOR.createFromParcel and reads the same nine values in the order writeToParcel
     * wrote them.
     */
    protected CouponCodeRuleBean(Parcel in) {
        this.recId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.couponId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.startPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.endPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.freePrice = (Double) in.readValue(Double.class.getClassLoader());
        this.currency = in.readString();
        this.gmtCreated = (Integer) in.readValue(Integer.class.getClassLoader());
        this.adminId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.codeImg = in.readString();
    }

    /**
     * createFromParcel delegates to the protected Parcel constructor, and newArray returns an
     * array of nulls of the requested size.
     */
    public static final Creator<CouponCodeRuleBean> CREATOR = new Creator<CouponCodeRuleBean>() {
        @Override
        public CouponCodeRuleBean createFromParcel(Parcel source) {
            return new CouponCodeRuleBean(source);
        }

        @Override
        public CouponCodeRuleBean[] newArray(int size) {
            return new CouponCodeRuleBean[size];
        }
    };
}
