/*
 * Holds a coupon's price rule and moves it through a Parcel: a start and end price as strings, a
 * free amount as a double, a currency string and two integer fields. writeToParcel and the
 * protected Parcel constructor form a pair that must stay in step. CREATOR is the entry point that
 * the platform and CouponInfoBean's readParcelable use to rebuild it.
 */
package com.dalnovel.point.ui.goods.gift.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

@SuppressLint("ParcelCreator")
public class CouponCodeRuleBean extends BaseParcelableBean {

    private String startPrice;
    private String endPrice;
    private double freePrice;
    private String currency;
    private int gmtCreated;
    private int adminId;

    public int getAdminId() {
        return adminId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getEndPrice() {
        return endPrice;
    }

    public double getFreePrice() {
        return freePrice;
    }

    public int getGmtCreated() {
        return gmtCreated;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public void setAdminId(int adminId) {
        this.adminId = adminId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEndPrice(String endPrice) {
        this.endPrice = endPrice;
    }

    public void setFreePrice(double freePrice) {
        this.freePrice = freePrice;
    }

    public void setGmtCreated(int gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public CouponCodeRuleBean(){

    }


    /**
     * Writes six values in a fixed order, with three strings interleaved with a double and two
     * ints. A new field must go at the same position here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.startPrice);
        dest.writeString(this.endPrice);
        dest.writeDouble(this.freePrice);
        dest.writeString(this.currency);
        dest.writeInt(this.gmtCreated);
        dest.writeInt(this.adminId);
    }

    /**
     * Mirrors writeToParcel step for step. A Parcel carries no field names, so reading a double
     * where an int was written would shift every later value.
     */
    protected CouponCodeRuleBean(Parcel in) {
        this.startPrice = in.readString();
        this.endPrice = in.readString();
        this.freePrice = in.readDouble();
        this.currency = in.readString();
        this.gmtCreated = in.readInt();
        this.adminId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CouponCodeRuleBean> CREATOR = new Parcelable.Creator<CouponCodeRuleBean>() {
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
