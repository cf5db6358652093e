/*
 * Request parameters for submitting a recharge payment: card details (card number, CVV, expiry
 * month and year, card id), goods id, order id, HaGo id and payment id. The class extends
 * RequestParams and is Parcelable, writing its fields after the parent's in a fixed order that the
 * Parcel constructor reads back. Nullable numbers go through writeValue so null comes back as
 * null, while goodsId is a primitive long that defaults to 0.
 */
package com.dalnovel.point.ui.recharge.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class SubmitPayBeanParam extends RequestParams {
    private Integer cardId;
    private String cardNo;
    private String cvv;
    private String expirationMonth;
    private String expirationYear;
    /**
     * Primitive, so an unset goodsId is 0 rather than null.
     */
    private long goodsId;
    private String haGoId;
    /**
     * Boxed, so an absent order id can stay null, unlike goodsId.
     */
    private Long orderId;
    private Integer paymentId;

    public SubmitPayBeanParam() {
    }

    public Integer getCardId() {
        return cardId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCvv() {
        return cvv;
    }

    public String getExpirationMonth() {
        return expirationMonth;
    }

    public String getExpirationYear() {
        return expirationYear;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getHaGoId() {
        return haGoId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Integer getPaymentId() {
        return paymentId;
    }

    public void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setExpirationMonth(String expirationMonth) {
        this.expirationMonth = expirationMonth;
    }

    public void setExpirationYear(String expirationYear) {
        this.expirationYear = expirationYear;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setHaGoId(String haGoId) {
        this.haGoId = haGoId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPaymentId(Integer paymentId) {
        this.paymentId = paymentId;
    }

    public void readFromParcel(Parcel p) {
        // Uses writeToParcel's field order but, unlike the Parcel constructor, does not read the
        // parent's fields first.
        this.paymentId = (Integer) p.readValue(Integer.class.getClassLoader());
        this.cardNo = p.readString();
        this.expirationMonth = p.readString();
        this.expirationYear = p.readString();
        this.cvv = p.readString();
        this.cardId = (Integer) p.readValue(Integer.class.getClassLoader());
        this.goodsId = p.readLong();
        this.orderId = (Long) p.readValue(Long.class.getClassLoader());
        this.haGoId = p.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Field order here is the Parcel layout: paymentId, cardNo, expirationMonth,
        // expirationYear, cvv, cardId, goodsId, orderId, haGoId. Any change must be repeated in
        // the Parcel constructor and readFromParcel, or values shift into the wrong fields and the
        // casts can fail.
        out.writeValue(this.paymentId);
        out.writeString(this.cardNo);
        out.writeString(this.expirationMonth);
        out.writeString(this.expirationYear);
        out.writeString(this.cvv);
        out.writeValue(this.cardId);
        // writeLong carries no null tag, which works because goodsId is primitive; the orderId
        // next to it needs writeValue.
        out.writeLong(this.goodsId);
        out.writeValue(this.orderId);
        out.writeString(this.haGoId);
    }

    protected SubmitPayBeanParam(Parcel in) {
        super(in);
        // super(in) has already consumed the parent's data, so reading resumes at paymentId.
        this.paymentId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cardNo = in.readString();
        this.expirationMonth = in.readString();
        this.expirationYear = in.readString();
        this.cvv = in.readString();
        this.cardId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.goodsId = in.readLong();
        this.orderId = (Long) in.readValue(Long.class.getClassLoader());
        this.haGoId = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 since no file descriptors are written.
        return 0;
    }

    public static final Parcelable.Creator<SubmitPayBeanParam> CREATOR = new Parcelable.Creator<SubmitPayBeanParam>() {
        @Override
        public SubmitPayBeanParam createFromParcel(Parcel source) {
            return new SubmitPayBeanParam(source);
        }

        @Override
        public SubmitPayBeanParam[] newArray(int size) {
            return new SubmitPayBeanParam[size];
        }
    };
}
