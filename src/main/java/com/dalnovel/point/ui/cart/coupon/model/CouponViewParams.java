/*
 * Holds the checkout inputs for the coupon screen and carries them between Android components
 * through a Parcel. The inputs are a coupon info bean, an address id, cart ids, user coupon ids, a
 * payment id and two Integer values named useCoin and useBalance. writeToParcel writes the fields
 * in a fixed order. The protected Parcel constructor reads them back in that same order, and
 * CREATOR rebuilds instances by calling it.
 */
package com.dalnovel.point.ui.cart.coupon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.data.cart.entity.CheckoutCouponBean;

import java.util.ArrayList;
import java.util.List;

public class CouponViewParams extends ViewParamsModel {

    private CheckoutCouponBean checkOutCouponInfo;

    private Long addressId;
    private List<Long> cartIds;
    private List<Long> userCouponIds;
    private Integer paymentId;
    private Integer useCoin;
    private Integer useBalance;

    /**
     * No-argument constructor for building an instance and then filling it through the setters.
     */
    public CouponViewParams() {

    }

    public Long getAddressId() {
        return addressId;
    }

    public List<Long> getCartIds() {
        return cartIds;
    }

    public CheckoutCouponBean getCheckOutCouponInfo() {
        return checkOutCouponInfo;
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

    public void setCheckOutCouponInfo(CheckoutCouponBean checkOutCouponInfo) {
        this.checkOutCouponInfo = checkOutCouponInfo;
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
        // The write order here must match the read order in the Parcel constructor field for
        // field, so any added, removed or reordered field has to change both places.
        dest.writeParcelable(this.checkOutCouponInfo, flags);
        // writeValue is used for the boxed Long and Integer fields so that a null value survives
        // the round trip instead of failing on unboxing.
        dest.writeValue(this.addressId);
        dest.writeList(this.cartIds);
        dest.writeList(this.userCouponIds);
        dest.writeValue(this.paymentId);
        dest.writeValue(this.useCoin);
        dest.writeValue(this.useBalance);
    }

    /**
     * Used only by CREATOR to rebuild an instance from the fields written by writeToParcel.
     */
    protected CouponViewParams(Parcel in) {
        this.checkOutCouponInfo = in.readParcelable(CheckoutCouponBean.class.getClassLoader());
        this.addressId = (Long) in.readValue(Long.class.getClassLoader());
        // A fresh ArrayList is created before each readList, so after unparceling cartIds and
        // userCouponIds are never null, even if they were null when written.
        this.cartIds = new ArrayList<Long>();
        in.readList(this.cartIds, Long.class.getClassLoader());
        this.userCouponIds = new ArrayList<Long>();
        in.readList(this.userCouponIds, Long.class.getClassLoader());
        this.paymentId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.useCoin = (Integer) in.readValue(Integer.class.getClassLoader());
        this.useBalance = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * The Parcelable contract requires this static CREATOR, which the framework uses to turn a
     * Parcel back into an instance or to make a typed array.
     */
    public static final Parcelable.Creator<CouponViewParams> CREATOR = new Parcelable.Creator<CouponViewParams>() {
        @Override
        public CouponViewParams createFromParcel(Parcel source) {
            return new CouponViewParams(source);
        }

        @Override
        public CouponViewParams[] newArray(int size) {
            return new CouponViewParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
