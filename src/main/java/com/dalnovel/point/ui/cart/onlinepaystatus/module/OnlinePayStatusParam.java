/*
 * Carries the outcome of an online payment to the screen that shows it: status, order number and
 * id, amount, quantity, checkout and order-detail responses, failure reason and the page the user
 * came from. It is Parcelable through ViewParamsModel. writeToParcel writes the superclass data
 * first and then these fields, and the Parcel constructor reads them back by calling super(in)
 * first, in the same order. readFromParcel is a second reader that covers only this class's
 * fields. The fields are package-private, so same-package code can use them without the setters.
 */
package com.dalnovel.point.ui.cart.onlinepaystatus.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.data.account.entity.OrderDetailsResponse;
import com.dalnovel.point.data.cart.entity.CheckoutInfoResponse;

public class OnlinePayStatusParam extends ViewParamsModel {


    public static final Parcelable.Creator<OnlinePayStatusParam> CREATOR = new Parcelable.Creator<OnlinePayStatusParam>() {
        @Override
        public OnlinePayStatusParam[] newArray(int size) {
            return new OnlinePayStatusParam[size];
        }

        @Override
        public OnlinePayStatusParam createFromParcel(Parcel source) {
            return new OnlinePayStatusParam(source);
        }
    };
    /**
     * payStatus and the other fields below have no setter-side checks; any value, including null
     * references and zero ids, is stored as given.
     */
    int payStatus;
    String orderNO;
    double totalAmount;
    int quantity;
    String date;
    String thirdPage;
    long orderId;
    String pageParam;
    CheckoutInfoResponse checkOutData;
    int paymentId;
    OrderDetailsResponse orderDetailData;
    String payFailReason;
    String fromPage;

    public OnlinePayStatusParam() {
    }

    public CheckoutInfoResponse getCheckOutData() {
        return checkOutData;
    }

    public String getDate() {
        return date;
    }

    public String getFromPage() {
        return fromPage;
    }

    public OrderDetailsResponse getOrderDetailData() {
        return orderDetailData;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getOrderNO() {
        return orderNO;
    }

    public String getPageParam() {
        return pageParam;
    }

    public String getPayFailReason() {
        return payFailReason;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getPaymentId() {
        return paymentId;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getThirdPage() {
        return thirdPage;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    /**
     * Restores only this class's fields, starting at payStatus, and never reads the
     * ViewParamsModel data that writeToParcel puts first, so the parcel must already be positioned
     * past that data when this is called.
     */
    public void readFromParcel(Parcel parcel) {
        payStatus = parcel.readInt();
        orderNO = parcel.readString();
        totalAmount = parcel.readDouble();
        quantity = parcel.readInt();
        date = parcel.readString();
        thirdPage = parcel.readString();
        orderId = parcel.readLong();
        pageParam = parcel.readString();
        // readParcelable returns null when null was written, so absent checkout or order-detail
        // data survives the round trip as null.
        checkOutData = parcel.readParcelable(CheckoutInfoResponse.class.getClassLoader());
        paymentId = parcel.readInt();
        orderDetailData = parcel.readParcelable(OrderDetailsResponse.class.getClassLoader());
        payFailReason = parcel.readString();
        fromPage = parcel.readString();
    }

    public void setCheckOutData(CheckoutInfoResponse checkOutData) {
        this.checkOutData = checkOutData;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    public void setOrderDetailData(OrderDetailsResponse orderDetailData) {
        this.orderDetailData = orderDetailData;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderNO(String orderNO) {
        this.orderNO = orderNO;
    }

    public void setPageParam(String pageParam) {
        this.pageParam = pageParam;
    }

    public void setPayFailReason(String payFailReason) {
        this.payFailReason = payFailReason;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPaymentId(int paymentId) {
        this.paymentId = paymentId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setThirdPage(String thirdPage) {
        this.thirdPage = thirdPage;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Superclass data goes first; the Parcel constructor depends on this by calling super(in)
     * before reading payStatus.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.payStatus);
        dest.writeString(this.orderNO);
        dest.writeDouble(this.totalAmount);
        dest.writeInt(this.quantity);
        dest.writeString(this.date);
        dest.writeString(this.thirdPage);
        dest.writeLong(this.orderId);
        dest.writeString(this.pageParam);
        // writeParcelable stores the class name with the content, which is why the reader passes a
        // class loader able to load CheckoutInfoResponse and OrderDetailsResponse.
        dest.writeParcelable(this.checkOutData, flags);
        dest.writeInt(this.paymentId);
        dest.writeParcelable(this.orderDetailData, flags);
        dest.writeString(this.payFailReason);
        dest.writeString(this.fromPage);
    }

    /**
     * Fills everything except payFailReason and fromPage, which stay null until set through their
     * setters.
     */
    public OnlinePayStatusParam(int payStatus, String orderNO, double totalAmount,
                                int quantity, String date, String thirdPage,
                                long orderId, String pageParam,
                                CheckoutInfoResponse checkOutData,
                                int paymentId, OrderDetailsResponse orderDetailData) {
        this.payStatus = payStatus;
        this.orderNO = orderNO;
        this.totalAmount = totalAmount;
        this.quantity = quantity;
        this.date = date;
        this.thirdPage = thirdPage;
        this.orderId = orderId;
        this.pageParam = pageParam;
        this.checkOutData = checkOutData;
        this.paymentId = paymentId;
        this.orderDetailData = orderDetailData;
    }

    /**
     * Mirrors writeToParcel field for field; the double, long and int reads must match the write
     * types exactly, otherwise every following value is read from the wrong offset.
     */
    protected OnlinePayStatusParam(Parcel in) {
        super(in);
        this.payStatus = in.readInt();
        this.orderNO = in.readString();
        this.totalAmount = in.readDouble();
        this.quantity = in.readInt();
        this.date = in.readString();
        this.thirdPage = in.readString();
        this.orderId = in.readLong();
        this.pageParam = in.readString();
        this.checkOutData = in.readParcelable(CheckoutInfoResponse.class.getClassLoader());
        this.paymentId = in.readInt();
        this.orderDetailData = in.readParcelable(OrderDetailsResponse.class.getClassLoader());
        this.payFailReason = in.readString();
        this.fromPage = in.readString();
    }

    /**
     * Zero because no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
