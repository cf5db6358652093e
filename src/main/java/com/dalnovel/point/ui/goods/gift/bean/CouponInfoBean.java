/*
 * Describes one coupon and serializes it, together with its nested price rule, through a Parcel.
 * The coupon carries its identifiers, code, status, and start and end times as strings, plus a
 * nested CouponCodeRuleBean. The six strings are written and read in the same sequence. The nested
 * rule is then written with writeParcelable and restored with readParcelable, which keeps the rule
 * attached when the coupon is parcelled.
 */
package com.dalnovel.point.ui.goods.gift.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

@SuppressLint("ParcelCreator")
public class CouponInfoBean extends BaseParcelableBean {

    private String couponId;
    private String couponName;
    private String couponCode;
    private String status;
    private String startTime;
    private String endTime;
    /**
     * Nested rule object. It may be null, and it is parcelled as a whole through its own CREATOR.
     */
    private CouponCodeRuleBean couponCodeRule;

    public String getCouponCode() {
        return couponCode;
    }

    public CouponCodeRuleBean getCouponCodeRule() {
        return couponCodeRule;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponCodeRule(CouponCodeRuleBean couponCodeRule) {
        this.couponCodeRule = couponCodeRule;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public CouponInfoBean(){

    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.couponId);
        dest.writeString(this.couponName);
        dest.writeString(this.couponCode);
        dest.writeString(this.status);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        // writeParcelable records the rule's class name before its fields. A null rule is written
        // as a null marker and comes back as null instead of failing.
        dest.writeParcelable(this.couponCodeRule, flags);
    }

    protected CouponInfoBean(Parcel in) {
        this.couponId = in.readString();
        this.couponName = in.readString();
        this.couponCode = in.readString();
        this.status = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        // The rule class's own class loader is passed so the class name written by writeParcelable
        // can be resolved. This read must stay last because the rule was written last.
        this.couponCodeRule = in.readParcelable(CouponCodeRuleBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CouponInfoBean> CREATOR = new Parcelable.Creator<CouponInfoBean>() {
        @Override
        public CouponInfoBean createFromParcel(Parcel source) {
            return new CouponInfoBean(source);
        }

        @Override
        public CouponInfoBean[] newArray(int size) {
            return new CouponInfoBean[size];
        }
    };
}
