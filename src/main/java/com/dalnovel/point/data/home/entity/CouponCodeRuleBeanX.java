/*
 * Models a coupon code rule with Integer-valued price bounds and discount, parsed by Gson and
 * carried through a Parcel; it is the rule type that CouponCodeInfoBean nests. It maps the same
 * nine JSON keys as CouponCodeRuleBean, but every numeric field here is a boxed Integer that can
 * be null. writeToParcel writes the fields in one fixed order, and the Parcel constructor and
 * readFromParcel read them back in that order. A new field therefore needs the same position in
 * all three.
 */
package com.dalnovel.point.data.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CouponCodeRuleBeanX  implements Parcelable{

    /**
     * Gson uses this constructor, so fields not present in the JSON remain null.
     */
    public CouponCodeRuleBeanX() {
    }

    @SerializedName("recId")
    private Integer recId;
    @SerializedName("couponId")
    private Integer couponId;
    /**
     * Prices are Integer here, so they carry whole numbers only and are null when the JSON omits
     * them.
     */
    @SerializedName("startPrice")
    private Integer startPrice;
    @SerializedName("endPrice")
    private Integer endPrice;
    @SerializedName("freePrice")
    private Integer freePrice;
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

    public Integer getEndPrice() {
        return endPrice;
    }

    public Integer getFreePrice() {
        return freePrice;
    }

    public Integer getGmtCreated() {
        return gmtCreated;
    }

    public Integer getRecId() {
        return recId;
    }

    public Integer getStartPrice() {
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

    public void setEndPrice(Integer endPrice) {
        this.endPrice = endPrice;
    }

    public void setFreePrice(Integer freePrice) {
        this.freePrice = freePrice;
    }

    public void setGmtCreated(Integer gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public void setRecId(Integer recId) {
        this.recId = recId;
    }

    public void setStartPrice(Integer startPrice) {
        this.startPrice = startPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every numeric field goes through writeValue so null survives: readValue returns null for
        // a null entry and the boxed Integer otherwise. For example, a startPrice of 100 comes
        // back as Integer 100 and an unset endPrice comes back as null.
        dest.writeValue(this.recId);
        dest.writeValue(this.couponId);
        dest.writeValue(this.startPrice);
        dest.writeValue(this.endPrice);
        dest.writeValue(this.freePrice);
        dest.writeString(this.currency);
        dest.writeValue(this.gmtCreated);
        dest.writeValue(this.adminId);
        dest.writeString(this.codeImg);
    }

    /**
     * Refills an existing instance from the parcel's current position. Because the targets are
     * Integer, no unboxing happens and null values pass through unchanged.
     */
    public void readFromParcel(Parcel source) {
        this.recId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.couponId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.startPrice = (Integer) source.readValue(Integer.class.getClassLoader());
        this.endPrice = (Integer) source.readValue(Integer.class.getClassLoader());
        this.freePrice = (Integer) source.readValue(Integer.class.getClassLoader());
        this.currency = source.readString();
        this.gmtCreated = (Integer) source.readValue(Integer.class.getClassLoader());
        this.adminId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.codeImg = source.readString();
    }

    /**
     * Backs CREATOR.createFromParcel, which CouponCodeInfoBean reaches through readParcelable
     * using this class's loader.
     */
    protected CouponCodeRuleBeanX(Parcel in) {
        this.recId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.couponId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.startPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        this.endPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        this.freePrice = (Integer) in.readValue(Integer.class.getClassLoader());
        this.currency = in.readString();
        this.gmtCreated = (Integer) in.readValue(Integer.class.getClassLoader());
        this.adminId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.codeImg = in.readString();
    }

    /**
     * newArray returns an array of nulls of the requested size, and createFromParcel delegates to
     * the protected constructor.
     */
    public static final Creator<CouponCodeRuleBeanX> CREATOR = new Creator<CouponCodeRuleBeanX>() {
        @Override
        public CouponCodeRuleBeanX createFromParcel(Parcel source) {
            return new CouponCodeRuleBeanX(source);
        }

        @Override
        public CouponCodeRuleBeanX[] newArray(int size) {
            return new CouponCodeRuleBeanX[size];
        }
    };
}
