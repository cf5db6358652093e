/*
 * Models a coupon code's details as Gson maps them from JSON and carries them through a Parcel,
 * including a nested CouponCodeRuleBeanX. Each field's @SerializedName equals its Java name, so
 * renaming a Java field alone keeps the JSON key unchanged. writeToParcel writes the seventeen
 * fields in one fixed order, and both the Parcel constructor and readFromParcel read them back in
 * that same order. Any new field must therefore sit at the same position in all three. Every
 * numeric field except startTime and endTime is a boxed Integer that may be null after parsing.
 */
package com.dalnovel.point.data.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 优惠码详情
 */
public class CouponCodeInfoBean  implements Parcelable{

    /**
     * Gson and callers start from this constructor; the fields then stay null, or 0 for the two
     * longs, until they are set.
     */
    public CouponCodeInfoBean() {
    }

    @SerializedName("couponId")
    private Integer couponId;
    @SerializedName("couponName")
    private String couponName;
    /**
     * startTime and endTime are primitive longs, so a value missing from the JSON leaves 0 rather
     * than null.
     */
    @SerializedName("startTime")
    private long startTime;
    @SerializedName("endTime")
    private long endTime;
    @SerializedName("collectStartTime")
    private Integer collectStartTime;
    @SerializedName("collectEndTime")
    private Integer collectEndTime;
    @SerializedName("couponCode")
    private String couponCode;
    @SerializedName("maxUseCount")
    private Integer maxUseCount;
    @SerializedName("maxPreUseCount")
    private Integer maxPreUseCount;
    @SerializedName("codeType")
    private Integer codeType;
    @SerializedName("timeType")
    private Integer timeType;
    @SerializedName("durationTime")
    private Integer durationTime;
    @SerializedName("gmtCreated")
    private Integer gmtCreated;
    @SerializedName("adminId")
    private Integer adminId;
    @SerializedName("couponType")
    private Integer couponType;
    @SerializedName("userType")
    private Integer userType;
    /**
     * Nested rule object that Gson fills from the couponCodeRule JSON object; it is parcelled
     * whole through writeParcelable.
     */
    @SerializedName("couponCodeRule")
    private CouponCodeRuleBeanX couponCodeRule;


    public Integer getAdminId() {
        return adminId;
    }

    public Integer getCodeType() {
        return codeType;
    }

    public Integer getCollectEndTime() {
        return collectEndTime;
    }

    public Integer getCollectStartTime() {
        return collectStartTime;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public CouponCodeRuleBeanX getCouponCodeRule() {
        return couponCodeRule;
    }

    /**
     * Maps a missing id to 0. For example, a coupon parsed without couponId returns 0 here while
     * the field itself stays null, so callers cannot tell an absent id from a real 0.
     */
    public Integer getCouponId() {
        return couponId == null ? 0 : couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public Integer getCouponType() {
        return couponType;
    }

    public Integer getDurationTime() {
        return durationTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public Integer getGmtCreated() {
        return gmtCreated;
    }

    public Integer getMaxPreUseCount() {
        return maxPreUseCount;
    }

    public Integer getMaxUseCount() {
        return maxUseCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public Integer getTimeType() {
        return timeType;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setAdminId(Integer adminId) {
        this.adminId = adminId;
    }

    public void setCodeType(Integer codeType) {
        this.codeType = codeType;
    }

    public void setCollectEndTime(Integer collectEndTime) {
        this.collectEndTime = collectEndTime;
    }

    public void setCollectStartTime(Integer collectStartTime) {
        this.collectStartTime = collectStartTime;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponCodeRule(CouponCodeRuleBeanX couponCodeRule) {
        this.couponCodeRule = couponCodeRule;
    }

    public void setCouponId(Integer couponId) {
        this.couponId = couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponType(Integer couponType) {
        this.couponType = couponType;
    }

    public void setDurationTime(Integer durationTime) {
        this.durationTime = durationTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGmtCreated(Integer gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public void setMaxPreUseCount(Integer maxPreUseCount) {
        this.maxPreUseCount = maxPreUseCount;
    }

    public void setMaxUseCount(Integer maxUseCount) {
        this.maxUseCount = maxUseCount;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTimeType(Integer timeType) {
        this.timeType = timeType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed fields go through writeValue so that null survives the round trip, which writeInt
        // could not carry.
        dest.writeValue(this.couponId);
        dest.writeString(this.couponName);
        // writeValue autoboxes startTime and endTime to Long, which is why the readers cast the
        // result of readValue to Long and unbox it into the primitive fields.
        dest.writeValue(this.startTime);
        dest.writeValue(this.endTime);
        dest.writeValue(this.collectStartTime);
        dest.writeValue(this.collectEndTime);
        dest.writeString(this.couponCode);
        dest.writeValue(this.maxUseCount);
        dest.writeValue(this.maxPreUseCount);
        dest.writeValue(this.codeType);
        dest.writeValue(this.timeType);
        dest.writeValue(this.durationTime);
        dest.writeValue(this.gmtCreated);
        dest.writeValue(this.adminId);
        dest.writeValue(this.couponType);
        dest.writeValue(this.userType);
        // writeParcelable records the nested object's class name before its data and writes a null
        // marker for null, so readParcelable can recreate the right type or return null.
        dest.writeParcelable(this.couponCodeRule, flags);
    }

    /**
     * Fills an existing instance from the parcel's current position, using the same order as the
     * Parcel constructor. A parcel written in another order would fail the casts or shift every
     * later field.
     */
    public void readFromParcel(Parcel source) {
        this.couponId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.couponName = source.readString();
        // The unboxing cast assumes a Long was written here, and writeToParcel always writes one
        // because the field is primitive.
        this.startTime = (Long) source.readValue(Long.class.getClassLoader());
        this.endTime = (Long) source.readValue(Long.class.getClassLoader());
        this.collectStartTime = (Integer) source.readValue(Integer.class.getClassLoader());
        this.collectEndTime = (Integer) source.readValue(Integer.class.getClassLoader());
        this.couponCode = source.readString();
        this.maxUseCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.maxPreUseCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.codeType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.timeType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.durationTime = (Integer) source.readValue(Integer.class.getClassLoader());
        this.gmtCreated = (Integer) source.readValue(Integer.class.getClassLoader());
        this.adminId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.couponType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.userType = (Integer) source.readValue(Integer.class.getClassLoader());
        // Uses the class loader of CouponCodeRuleBeanX to find that class's CREATOR when the
        // nested object is rebuilt.
        this.couponCodeRule = source.readParcelable(CouponCodeRuleBeanX.class.getClassLoader());
    }

    /**
     * Backs CREATOR.createFromParcel and reads exactly what writeToParcel wrote, field by field.
     */
    protected CouponCodeInfoBean(Parcel in) {
        this.couponId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.couponName = in.readString();
        this.startTime = (Long) in.readValue(Long.class.getClassLoader());
        this.endTime = (Long) in.readValue(Long.class.getClassLoader());
        this.collectStartTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.collectEndTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.couponCode = in.readString();
        this.maxUseCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.maxPreUseCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.codeType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.timeType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.durationTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.gmtCreated = (Integer) in.readValue(Integer.class.getClassLoader());
        this.adminId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.couponType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.userType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.couponCodeRule = in.readParcelable(CouponCodeRuleBeanX.class.getClassLoader());
    }

    /**
     * Required by Parcelable: createFromParcel delegates to the protected constructor, and
     * newArray allocates an array of nulls of the requested size.
     */
    public static final Creator<CouponCodeInfoBean> CREATOR = new Creator<CouponCodeInfoBean>() {
        @Override
        public CouponCodeInfoBean createFromParcel(Parcel source) {
            return new CouponCodeInfoBean(source);
        }

        @Override
        public CouponCodeInfoBean[] newArray(int size) {
            return new CouponCodeInfoBean[size];
        }
    };
}
