/*
 * Request parameters carrying a coupon serial string, with optional address id, cart ids, already
 * held coupon ids, payment id, and coin and balance switches. Every field is a String, a boxed
 * type or a list, so each may be null. writeToParcel and the Parcel constructor walk the seven
 * fields in one fixed order after the RequestParams base state.
 */
package com.dalnovel.point.data.cart.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class GetCouponParams extends RequestParams {

    private String couponSn;
    private Long addressId;
    private List<Long> cartIds;
    private List<Long> userCouponIds; // 已有coupon id集
    private Integer paymentId;
    private Integer useCoin;
    private Integer useBalance; //是否使用余额 1：使用 0:不使用

    public Long getAddressId() {
        return addressId;
    }

    public List<Long> getCartIds() {
        return cartIds;
    }

    public String getCouponSn() {
        return couponSn;
    }

    public Integer getPaymentId() {
        return paymentId;
    }

    public Integer getUseBalance() {
        return useBalance;
    }

    public Integer getUseCoin() {
        return useCoin;
    }

    public List<Long> getUserCouponIds() {
        return userCouponIds;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setCartIds(List<Long> cartIds) {
        this.cartIds = cartIds;
    }

    public void setCouponSn(String couponSn) {
        this.couponSn = couponSn;
    }

    public void setPaymentId(Integer paymentId) {
        this.paymentId = paymentId;
    }

    public void setUseBalance(Integer useBalance) {
        this.useBalance = useBalance;
    }

    public void setUseCoin(Integer useCoin) {
        this.useCoin = useCoin;
    }

    public void setUserCouponIds(List<Long> userCouponIds) {
        this.userCouponIds = userCouponIds;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.couponSn);
        // writeValue stores a type tag with each boxed value, so addressId, paymentId, useCoin and
        // useBalance can be null and still round-trip.
        dest.writeValue(this.addressId);
        // Both id lists are written with per-element type tags. The constructor reads them into
        // newly allocated ArrayLists, so a null list arrives as an empty one.
        dest.writeList(this.cartIds);
        dest.writeList(this.userCouponIds);
        dest.writeValue(this.paymentId);
        dest.writeValue(this.useCoin);
        dest.writeValue(this.useBalance);
    }

    /**
     * The arguments follow the field declaration order. The compiler cannot catch a swap of the
     * three trailing Integers.
     */
    public GetCouponParams(String couponSn, Long addressId, List<Long> cartIds, List<Long> userCouponIds,
                           Integer paymentId, Integer useCoin, Integer useBalance) {
        this.couponSn = couponSn;
        this.addressId = addressId;
        this.cartIds = cartIds;
        this.userCouponIds = userCouponIds;
        this.paymentId = paymentId;
        this.useCoin = useCoin;
        this.useBalance = useBalance;
    }

    /**
     * Sets only the coupon serial; every other field stays null and is still written by
     * writeToParcel.
     */
    public GetCouponParams(String couponSn) {
        this.couponSn = couponSn;
    }

    public GetCouponParams() {
    }

    /**
     * Reads the base fields first, then the seven fields in the order writeToParcel writes them: a
     * string, a Long, two lists, then three Integers. A new field must be inserted at the same
     * position in both methods.
     */
    protected GetCouponParams(Parcel in) {
        super(in);
        this.couponSn = in.readString();
        // readValue returns Object, so the result is cast; a null written above comes back as null
        // and the cast still succeeds.
        this.addressId = (Long) in.readValue(Long.class.getClassLoader());
        this.cartIds = new ArrayList<Long>();
        in.readList(this.cartIds, Long.class.getClassLoader());
        this.userCouponIds = new ArrayList<Long>();
        in.readList(this.userCouponIds, Long.class.getClassLoader());
        this.paymentId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.useCoin = (Integer) in.readValue(Integer.class.getClassLoader());
        this.useBalance = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetCouponParams> CREATOR = new Parcelable.Creator<GetCouponParams>() {
        @Override
        public GetCouponParams createFromParcel(Parcel source) {
            return new GetCouponParams(source);
        }

        @Override
        public GetCouponParams[] newArray(int size) {
            return new GetCouponParams[size];
        }
    };
}
