/*
 * Holds one coupon with its code, type, status, rule, user-coupon record, description lines and
 * discount amount, and lets it move between Android components as a Parcelable. Two nested
 * Parcelable types, CouponCodeRuleBean and UserCouponBean, are written with writeParcelable and
 * rebuilt with readParcelable. Because of this, the outer writeToParcel and the Parcel constructor
 * must visit fields in exactly the same order. CREATOR is how the platform rebuilds instances from
 * a Parcel. The COUPON_STATUS annotation groups the two values that couponStatus is documented to
 * hold.
 */
package com.dalnovel.point.data.cart.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;
import com.dalnovel.point.data.home.entity.CouponCodeInfoBean;

import java.util.List;

public class CouponBean extends BaseParcelableBean {

    private CouponCodeInfoBean couponCodeInfo;

    private UserCouponBean userCoupon;

    private int codeType;

    private String couponCode;

    private CouponCodeRuleBean couponCodeRule;

    /**
     * This is separate from couponStatus: the two ints sit at different positions in the parcel,
     * and setting one never changes the other.
     */
    private int status;

    /**
     * 优惠券描述的原因
     */
    private List<String> couponDescList;

    /**
     * 实际折扣金额
     */
    private Double realDiscountAmount;

    /**
     * @see COUPON_STATUS
     */
    private int couponStatus;

    /**
     * Expected to be COUPON_STATUS.AVAILABLE (0) or COUPON_STATUS.UNAVAILABLE (1). The setter does
     * not check this, so any int is stored and parcelled unchanged.
     */
    public int getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(int couponStatus) {
        this.couponStatus = couponStatus;
    }

    public int getCodeType() {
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

    /**
     * The value is boxed, so a missing amount stays null rather than becoming 0. writeValue and
     * readValue keep that null through parcelling.
     */
    public Double getRealDiscountAmount() {
        return realDiscountAmount;
    }

    public int getStatus() {
        return status;
    }

    public UserCouponBean getUserCoupon() {
        return userCoupon;
    }

    public void setCodeType(int codeType) {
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

    public void setRealDiscountAmount(Double realDiscountAmount) {
        this.realDiscountAmount = realDiscountAmount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserCoupon(UserCouponBean userCoupon) {
        this.userCoupon = userCoupon;
    }

    /**
     * Price rule for a coupon code: start and end prices, a freePrice amount, a currency and an
     * image reference. It is a plain Parcelable, not a BaseParcelableBean, and the outer class
     * writes it as a nested object.
     */
    public static class CouponCodeRuleBean implements Parcelable {
        private long recId;
        private long couponId;
        private double startPrice;
        private double endPrice;
        private double freePrice;
        private String currency;
        private String codeImg;

        public String getCodeImg() {
            return codeImg;
        }

        public long getCouponId() {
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

        public long getRecId() {
            return recId;
        }

        public double getStartPrice() {
            return startPrice;
        }

        public void setCodeImg(String codeImg) {
            this.codeImg = codeImg;
        }

        public void setCouponId(long couponId) {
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

        public void setRecId(long recId) {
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
            // This field order is the wire format. The Parcel constructor below reads the same
            // seven values in the same order, so adding or reordering a field means changing both
            // places together.
            dest.writeLong(this.recId);
            dest.writeLong(this.couponId);
            dest.writeDouble(this.startPrice);
            dest.writeDouble(this.endPrice);
            dest.writeDouble(this.freePrice);
            dest.writeString(this.currency);
            dest.writeString(this.codeImg);
        }

        public CouponCodeRuleBean() {
        }

        /**
         * Reads the longs, doubles and strings back in the order writeToParcel wrote them. A
         * mismatch shifts every later value; for example, endPrice's bytes would land in
         * startPrice.
         */
        protected CouponCodeRuleBean(Parcel in) {
            this.recId = in.readLong();
            this.couponId = in.readLong();
            this.startPrice = in.readDouble();
            this.endPrice = in.readDouble();
            this.freePrice = in.readDouble();
            this.currency = in.readString();
            this.codeImg = in.readString();
        }

        /**
         * Parcelable requires this, and the outer readParcelable uses it to reach the Parcel
         * constructor. newArray only allocates an array of the given size, with null slots.
         */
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

    /**
     * The user's own record of a coupon: an owner id, a serial, a name, the coupon it points to, a
     * status and three long timestamps. Like CouponCodeRuleBean, it is parcelled as a nested
     * object of CouponBean.
     */
    public static class UserCouponBean implements Parcelable {

        private long recId;
        private long userId;
        private String couponSn;
        private String couponName;
        private long couponId;
        private int status;
        private long sendTime;
        private long startTime;
        private long endTime;

        public long getCouponId() {
            return couponId;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getCouponSn() {
            return couponSn;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getRecId() {
            return recId;
        }

        public long getSendTime() {
            return sendTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public long getUserId() {
            return userId;
        }

        public void setCouponId(long couponId) {
            this.couponId = couponId;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setCouponSn(String couponSn) {
            this.couponSn = couponSn;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setRecId(long recId) {
            this.recId = recId;
        }

        public void setSendTime(long sendTime) {
            this.sendTime = sendTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Nine values in a fixed order, mixing longs, strings and one int. The constructor
            // below must match it exactly, because a Parcel stores no field names.
            dest.writeLong(this.recId);
            dest.writeLong(this.userId);
            dest.writeString(this.couponSn);
            dest.writeString(this.couponName);
            dest.writeLong(this.couponId);
            dest.writeInt(this.status);
            dest.writeLong(this.sendTime);
            dest.writeLong(this.startTime);
            dest.writeLong(this.endTime);
        }

        public UserCouponBean() {
        }

        protected UserCouponBean(Parcel in) {
            this.recId = in.readLong();
            this.userId = in.readLong();
            this.couponSn = in.readString();
            this.couponName = in.readString();
            this.couponId = in.readLong();
            this.status = in.readInt();
            this.sendTime = in.readLong();
            this.startTime = in.readLong();
            this.endTime = in.readLong();
        }

        /**
         * The outer readParcelable finds this type through this CREATOR.
         */
        public static final Parcelable.Creator<UserCouponBean> CREATOR = new Parcelable.Creator<UserCouponBean>() {
            @Override
            public UserCouponBean createFromParcel(Parcel source) {
                return new UserCouponBean(source);
            }

            @Override
            public UserCouponBean[] newArray(int size) {
                return new UserCouponBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the object and accepts null. A coupon
        // without a user-coupon or rule therefore comes back with null in that field.
        dest.writeParcelable(this.userCoupon, flags);
        dest.writeInt(this.codeType);
        dest.writeString(this.couponCode);
        dest.writeParcelable(this.couponCodeRule, flags);
        dest.writeInt(this.status);
        // A null list is written as a negative length marker and comes back null from
        // createStringArrayList. An empty list comes back empty.
        dest.writeStringList(this.couponDescList);
        // writeValue tags the type first, so both a Double and a null amount are kept; writeDouble
        // could not carry null.
        dest.writeValue(this.realDiscountAmount);
        dest.writeInt(this.couponStatus);
    }

    public CouponBean() {
    }

    protected CouponBean(Parcel in) {
        // The nested class's loader is passed so the class name stored by writeParcelable can be
        // resolved during reading.
        this.userCoupon = in.readParcelable(UserCouponBean.class.getClassLoader());
        this.codeType = in.readInt();
        this.couponCode = in.readString();
        this.couponCodeRule = in.readParcelable(CouponCodeRuleBean.class.getClassLoader());
        this.status = in.readInt();
        this.couponDescList = in.createStringArrayList();
        // readValue returns Object. The cast matches what writeValue stored here, which is a
        // Double or null.
        this.realDiscountAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.couponStatus = in.readInt();
    }

    public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
        @Override
        public CouponBean createFromParcel(Parcel source) {
            return new CouponBean(source);
        }

        @Override
        public CouponBean[] newArray(int size) {
            return new CouponBean[size];
        }
    };

    public @interface COUPON_STATUS {
        int AVAILABLE = 0, UNAVAILABLE = 1;
    }
}
