/*
 * Collects what a checkout page works from and carries it across a Parcel: promotion groups, money
 * totals, payment options, the delivery address, coupon, promotion, coin and balance blocks, and
 * several text, numeric and flag fields. getCouponName looks a coupon up among the valid coupons
 * of the coupon block. writeToParcel, readFromParcel and the Parcel constructor all handle the
 * fifteen fields in one fixed order. A field added or moved in one of them but not the others
 * misaligns every value read after it.
 */
package com.dalnovel.point.data.cart.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;
import com.dalnovel.point.data.account.entity.AddressBean;

import java.util.List;

public class CheckoutInfoResponse extends BaseParcelableBean {

    private List<CartPopBean> popDatas;
    private CartAmountBean totalMoneyInfo;
    private List<PaymentBean> payments;
    private AddressBean address;
    private CheckoutCouponBean checkOutCouponInfo;
    private PromotionInfoBean promotionInfo;
    private CoinInfo coinInfo;
    private BalanceInfo balanceInfo;
    private String shippingTips;
    private String userCardId;
    private int needUserCardId;
    private String vatDesc;
    private boolean autoCodAudit;
    private int estimatedRewordCoinsAfterSign;
    private String coinsDisplay;

    public CheckoutInfoResponse() {
    }

    public AddressBean getAddress() {
        return address;
    }

    public BalanceInfo getBalanceInfo() {
        return balanceInfo;
    }

    public CheckoutCouponBean getCheckOutCouponInfo() {
        return checkOutCouponInfo;
    }

    public CoinInfo getCoinInfo() {
        return coinInfo;
    }

    public String getCoinsDisplay() {
        return coinsDisplay;
    }

    /**
     * Scans the valid coupons in list order and returns the name of the first one whose user
     * coupon recId equals couponId, or null when none matches. For example, with valid coupons
     * whose recIds are 7 and 42, an argument of 42 returns the second coupon's name and 5 returns
     * null. It needs a non-null coupon block, a non-null valid list and a non-null user coupon on
     * every entry it reaches; otherwise the loop throws a NullPointerException. Not-valid coupons
     * are never searched.
     */
    public String getCouponName(long couponId) {
        for (CouponBean validCoupon : getCheckOutCouponInfo().getValidCoupons()) {
            if (couponId == validCoupon.getUserCoupon().getRecId()) {
                return validCoupon.getUserCoupon().getCouponName();
            }
        }
        return null;
    }

    public int getEstimatedRewordCoinsAfterSign() {
        return estimatedRewordCoinsAfterSign;
    }

    public int getNeedUserCardId() {
        return needUserCardId;
    }

    public List<PaymentBean> getPayments() {
        return payments;
    }

    public List<CartPopBean> getPopDatas() {
        return popDatas;
    }

    public PromotionInfoBean getPromotionInfo() {
        return promotionInfo;
    }

    public String getShippingTips() {
        return shippingTips;
    }

    public CartAmountBean getTotalMoneyInfo() {
        return totalMoneyInfo;
    }

    public String getUserCardId() {
        return userCardId;
    }

    public String getVatDesc() {
        return vatDesc;
    }

    public boolean isAutoCodAudit() {
        return autoCodAudit;
    }

    /**
     * Refills this instance in place from a Parcel, overwriting all fifteen fields with the same
     * reads, in the same order, as the Parcel constructor.
     */
    public void readFromParcel(Parcel in) {
        this.popDatas = in.createTypedArrayList(CartPopBean.CREATOR);
        this.totalMoneyInfo = in.readParcelable(CartAmountBean.class.getClassLoader());
        this.payments = in.createTypedArrayList(PaymentBean.CREATOR);
        this.address = in.readParcelable(AddressBean.class.getClassLoader());
        // Nested blocks such as the coupon block may be null after reading when null was written,
        // and getCouponName does not guard against that.
        this.checkOutCouponInfo = in.readParcelable(CheckoutCouponBean.class.getClassLoader());
        this.promotionInfo = in.readParcelable(PromotionInfoBean.class.getClassLoader());
        this.coinInfo = in.readParcelable(CoinInfo.class.getClassLoader());
        this.balanceInfo = in.readParcelable(BalanceInfo.class.getClassLoader());
        this.shippingTips = in.readString();
        this.userCardId = in.readString();
        this.needUserCardId = in.readInt();
        this.vatDesc = in.readString();
        // The flag travels as one byte, and any non-zero byte reads as true, matching the 1 or 0
        // written by writeToParcel.
        this.autoCodAudit = in.readByte() != 0;
        this.estimatedRewordCoinsAfterSign = in.readInt();
        this.coinsDisplay = in.readString();
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public void setAutoCodAudit(boolean autoCodAudit) {
        this.autoCodAudit = autoCodAudit;
    }

    public void setBalanceInfo(BalanceInfo balanceInfo) {
        this.balanceInfo = balanceInfo;
    }

    public void setCheckOutCouponInfo(CheckoutCouponBean checkOutCouponInfo) {
        this.checkOutCouponInfo = checkOutCouponInfo;
    }

    public void setCoinInfo(CoinInfo coinInfo) {
        this.coinInfo = coinInfo;
    }

    public void setCoinsDisplay(String coinsDisplay) {
        this.coinsDisplay = coinsDisplay;
    }

    public void setEstimatedRewordCoinsAfterSign(int estimatedRewordCoinsAfterSign) {
        this.estimatedRewordCoinsAfterSign = estimatedRewordCoinsAfterSign;
    }

    public void setNeedUserCardId(int needUserCardId) {
        this.needUserCardId = needUserCardId;
    }

    public void setPayments(List<PaymentBean> payments) {
        this.payments = payments;
    }

    public void setPopDatas(List<CartPopBean> popDatas) {
        this.popDatas = popDatas;
    }

    public void setPromotionInfo(PromotionInfoBean promotionInfo) {
        this.promotionInfo = promotionInfo;
    }

    public void setShippingTips(String shippingTips) {
        this.shippingTips = shippingTips;
    }

    public void setTotalMoneyInfo(CartAmountBean totalMoneyInfo) {
        this.totalMoneyInfo = totalMoneyInfo;
    }

    public void setUserCardId(String userCardId) {
        this.userCardId = userCardId;
    }

    public void setVatDesc(String vatDesc) {
        this.vatDesc = vatDesc;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeTypedList(this.popDatas);
        dest.writeParcelable(this.totalMoneyInfo, i);
        dest.writeTypedList(this.payments);
        dest.writeParcelable(this.address, i);
        dest.writeParcelable(this.checkOutCouponInfo, i);
        dest.writeParcelable(this.promotionInfo, i);
        dest.writeParcelable(this.coinInfo, i);
        dest.writeParcelable(this.balanceInfo, i);
        dest.writeString(this.shippingTips);
        dest.writeString(this.userCardId);
        // needUserCardId and estimatedRewordCoinsAfterSign are plain ints with no null state, and
        // an unset value travels as 0.
        dest.writeInt(this.needUserCardId);
        dest.writeString(this.vatDesc);
        dest.writeByte(this.autoCodAudit ? (byte) 1 : (byte) 0);
        dest.writeInt(this.estimatedRewordCoinsAfterSign);
        dest.writeString(this.coinsDisplay);
    }

    /**
     * The platform looks up this static field by name when unparcelling, and newArray only
     * allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<CheckoutInfoResponse> CREATOR = new Parcelable.Creator<CheckoutInfoResponse>() {
        @Override
        public CheckoutInfoResponse createFromParcel(Parcel source) {
            return new CheckoutInfoResponse(source);
        }

        @Override
        public CheckoutInfoResponse[] newArray(int size) {
            return new CheckoutInfoResponse[size];
        }
    };

    /**
     * Used by CREATOR; keep this read sequence identical to writeToParcel and readFromParcel.
     */
    protected CheckoutInfoResponse(Parcel in) {
        this.popDatas = in.createTypedArrayList(CartPopBean.CREATOR);
        this.totalMoneyInfo = in.readParcelable(CartAmountBean.class.getClassLoader());
        this.payments = in.createTypedArrayList(PaymentBean.CREATOR);
        this.address = in.readParcelable(AddressBean.class.getClassLoader());
        this.checkOutCouponInfo = in.readParcelable(CheckoutCouponBean.class.getClassLoader());
        this.promotionInfo = in.readParcelable(PromotionInfoBean.class.getClassLoader());
        this.coinInfo = in.readParcelable(CoinInfo.class.getClassLoader());
        this.balanceInfo = in.readParcelable(BalanceInfo.class.getClassLoader());
        this.shippingTips = in.readString();
        this.userCardId = in.readString();
        this.needUserCardId = in.readInt();
        this.vatDesc = in.readString();
        this.autoCodAudit = in.readByte() != 0;
        this.estimatedRewordCoinsAfterSign = in.readInt();
        this.coinsDisplay = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
