/*
 * Bundles one order's details with payment info, a notify URL string and a country code string so
 * the whole set can pass through a Parcel. The two nested objects are written first as Parcelables
 * and the two strings follow. The Parcel constructor reads them back in that same order, using
 * each nested object's own class loader.
 */
package com.dalnovel.point.data.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;
import com.dalnovel.point.data.cart.entity.PaymentInfoResponse;

/**
 * Desc : 订单详情
 */

public class OrderDetailsResponse extends BaseParcelableBean {

    /**
     * 构造方法
     */
    public OrderDetailsResponse() {
    }

    /**
     * Nested OrderBean, which carries its own Parcel format because writeParcelable is used on it.
     */
    private OrderBean orderInfoDetailVo;

    private PaymentInfoResponse paymentInfoResponse;

    private String notifyUrl;

    private String countryCode;

    public String getCountryCode() {
        return countryCode;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public OrderBean getOrderInfoDetailVo() {
        return orderInfoDetailVo;
    }

    public PaymentInfoResponse getPaymentInfoResponse() {
        return paymentInfoResponse;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setOrderInfoDetailVo(OrderBean orderInfoDetailVo) {
        this.orderInfoDetailVo = orderInfoDetailVo;
    }

    public void setPaymentInfoResponse(PaymentInfoResponse paymentInfoResponse) {
        this.paymentInfoResponse = paymentInfoResponse;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the object's contents, and a null object is
        // written as a null marker that readParcelable turns back into null.
        dest.writeParcelable(this.orderInfoDetailVo, flags);
        dest.writeParcelable(this.paymentInfoResponse, flags);
        dest.writeString(this.notifyUrl);
        dest.writeString(this.countryCode);
    }

    protected OrderDetailsResponse(Parcel in) {
        // The class loader passed here is used to find the class named in the Parcel. Reading must
        // stay in write order: the two objects first, then notifyUrl and countryCode.
        this.orderInfoDetailVo = in.readParcelable(OrderBean.class.getClassLoader());
        this.paymentInfoResponse = in.readParcelable(PaymentInfoResponse.class.getClassLoader());
        this.notifyUrl = in.readString();
        this.countryCode = in.readString();
    }

    public static final Parcelable.Creator<OrderDetailsResponse> CREATOR = new Parcelable.Creator<OrderDetailsResponse>() {
        @Override
        public OrderDetailsResponse createFromParcel(Parcel source) {
            return new OrderDetailsResponse(source);
        }

        @Override
        public OrderDetailsResponse[] newArray(int size) {
            return new OrderDetailsResponse[size];
        }
    };
}
