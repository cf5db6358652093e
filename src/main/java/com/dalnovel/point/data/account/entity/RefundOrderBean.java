/*
 * Holds one after-sales return or refund record for an order and lets it cross Android component
 * boundaries as a Parcel. The protected Parcel constructor (used by CREATOR) and readFromParcel
 * both read the 22 fields in exactly the order writeToParcel writes them, so the three sequences
 * must be edited together. Nested goods, logistics and amount objects travel through their own
 * Parcelable code. The two nullable Boolean flags are exposed to callers as plain booleans, with a
 * missing value treated as false.
 */
package com.dalnovel.point.data.account.entity;

import android.os.Parcel;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

public class RefundOrderBean extends BaseParcelableBean {
    private long returnedOrderId;//退货单id
    private int returnedOrderStatus;//退货单状态
    private String returnedOrderSn;//退货单号
    private int returnedGoodsNum;//退货数量
    private double returnAmount;//退货金额
    private long orderId;//订单id
    private long applyTime;//申请售后时间
    private int returnType;//类型
    private String rejectedReason;//驳回原因
    private String cancelType;//取消类型
    private String returnBankAccount;//退款银行账户
    private double totalRefundAmount;//退款金额
    /**
     * Written with writeTypedList and rebuilt with OrderGoodsBean.CREATOR, so each element is a
     * new instance after unparceling, and a null list reads back as null.
     */
    private List<OrderGoodsBean> returnedOrderGoodsVos;//商品（列表）
    private String currency;//币种
    private String refundBalance;//退余额信息
    private double refundPickUpAmount;//退自提金额
    private LogisticsBean logistics;//物流信息
    private RefundAmountBean amount;//退款金额（多币种）
    private String returnedOrderString;
    /**
     * Boxed so that an absent value can be told apart from false; getCanApply folds null into
     * false, while setCanApply still stores null as given.
     */
    private Boolean canApply;//是否可提交售后服务
    private String orderSn;//订单号
    /**
     * Boxed for the same reason as canApply; isReturnCancelable turns null into false.
     */
    private Boolean returnCancelable;//true可以取消退货；false不能取消退货


    public RefundOrderBean() {
    }

    /**
     * Used by CREATOR and reads fields by position, so a single read out of order shifts every
     * later field and mis-decodes the rest of the parcel.
     */
    protected RefundOrderBean(Parcel in) {
        returnedOrderId = in.readLong();
        returnedOrderStatus = in.readInt();
        returnedOrderSn = in.readString();
        returnedGoodsNum = in.readInt();
        returnAmount = in.readDouble();
        orderId = in.readLong();
        applyTime = in.readLong();
        returnType = in.readInt();
        rejectedReason = in.readString();
        cancelType = in.readString();
        returnBankAccount = in.readString();
        totalRefundAmount = in.readDouble();
        returnedOrderGoodsVos = in.createTypedArrayList(OrderGoodsBean.CREATOR);
        currency = in.readString();
        refundBalance = in.readString();
        refundPickUpAmount = in.readDouble();
        logistics = in.readParcelable(LogisticsBean.class.getClassLoader());
        amount = in.readParcelable(RefundAmountBean.class.getClassLoader());
        returnedOrderString = in.readString();
        // readValue returns an Object that is null when a null was written, and the cast keeps
        // that null instead of unboxing it.
        canApply = (Boolean) in.readValue(Boolean.class.getClassLoader());
        orderSn = in.readString();
        returnCancelable = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public RefundAmountBean getAmount() {
        return amount;
    }

    public long getApplyTime() {
        return applyTime;
    }

    /**
     * Null-safe: null or FALSE gives false and only TRUE gives true, so callers never unbox a
     * null.
     */
    public boolean getCanApply() {
        return canApply != null && canApply;
    }

    public String getCancelType() {
        return cancelType;
    }

    public String getCurrency() {
        return currency;
    }


    public LogisticsBean getLogistics() {
        return logistics;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getRefundBalance() {
        return refundBalance;
    }

    public double getRefundPickUpAmount() {
        return refundPickUpAmount;
    }

    public String getRejectedReason() {
        return rejectedReason;
    }

    public double getReturnAmount() {
        return returnAmount;
    }

    public String getReturnBankAccount() {
        return returnBankAccount;
    }

    public int getReturnType() {
        return returnType;
    }

    public int getReturnedGoodsNum() {
        return returnedGoodsNum;
    }

    public List<OrderGoodsBean> getReturnedOrderGoodsVos() {
        return returnedOrderGoodsVos;
    }

    public long getReturnedOrderId() {
        return returnedOrderId;
    }

    public String getReturnedOrderSn() {
        return returnedOrderSn;
    }

    public int getReturnedOrderStatus() {
        return returnedOrderStatus;
    }

    public String getReturnedOrderString() {
        return returnedOrderString;
    }

    public double getTotalRefundAmount() {
        return totalRefundAmount;
    }

    /**
     * Same null-to-false rule as getCanApply, so a record whose flag was never set reports that
     * the return cannot be cancelled.
     */
    public boolean isReturnCancelable() {
        return returnCancelable != null && returnCancelable;
    }

    public void setAmount(RefundAmountBean amount) {
        this.amount = amount;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public void setCanApply(Boolean canApply) {
        this.canApply = canApply;
    }

    public void setCancelType(String cancelType) {
        this.cancelType = cancelType;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLogistics(LogisticsBean logistics) {
        this.logistics = logistics;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setRefundBalance(String refundBalance) {
        this.refundBalance = refundBalance;
    }

    public void setRefundPickUpAmount(double refundPickUpAmount) {
        this.refundPickUpAmount = refundPickUpAmount;
    }

    public void setRejectedReason(String rejectedReason) {
        this.rejectedReason = rejectedReason;
    }

    public void setReturnAmount(double returnAmount) {
        this.returnAmount = returnAmount;
    }

    public void setReturnBankAccount(String returnBankAccount) {
        this.returnBankAccount = returnBankAccount;
    }

    public void setReturnCancelable(Boolean returnCancelable) {
        this.returnCancelable = returnCancelable;
    }

    public void setReturnType(int returnType) {
        this.returnType = returnType;
    }

    public void setReturnedGoodsNum(int returnedGoodsNum) {
        this.returnedGoodsNum = returnedGoodsNum;
    }

    public void setReturnedOrderGoodsVos(List<OrderGoodsBean> returnedOrderGoodsVos) {
        this.returnedOrderGoodsVos = returnedOrderGoodsVos;
    }

    public void setReturnedOrderId(long returnedOrderId) {
        this.returnedOrderId = returnedOrderId;
    }

    public void setReturnedOrderSn(String returnedOrderSn) {
        this.returnedOrderSn = returnedOrderSn;
    }

    public void setReturnedOrderStatus(int returnedOrderStatus) {
        this.returnedOrderStatus = returnedOrderStatus;
    }

    public void setReturnedOrderString(String returnedOrderString) {
        this.returnedOrderString = returnedOrderString;
    }

    public void setTotalRefundAmount(double totalRefundAmount) {
        this.totalRefundAmount = totalRefundAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the wire order that both the Parcel constructor and readFromParcel replay. Adding a
     * field means appending a write here and a read at the same position in both readers.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(returnedOrderId);
        dest.writeInt(returnedOrderStatus);
        dest.writeString(returnedOrderSn);
        dest.writeInt(returnedGoodsNum);
        dest.writeDouble(returnAmount);
        dest.writeLong(orderId);
        dest.writeLong(applyTime);
        dest.writeInt(returnType);
        dest.writeString(rejectedReason);
        dest.writeString(cancelType);
        dest.writeString(returnBankAccount);
        dest.writeDouble(totalRefundAmount);
        dest.writeTypedList(returnedOrderGoodsVos);
        dest.writeString(currency);
        dest.writeString(refundBalance);
        dest.writeDouble(refundPickUpAmount);
        // The flags are passed on so the nested Parcelables are written in the same context as
        // this bean.
        dest.writeParcelable(logistics, flags);
        dest.writeParcelable(amount, flags);
        dest.writeString(returnedOrderString);
        // writeValue tags the entry with its type, so a null Boolean comes back as null rather
        // than false.
        dest.writeValue(canApply);
        dest.writeString(orderSn);
        dest.writeValue(returnCancelable);
    }

    /**
     * Refills an existing instance in place with the same read order as the Parcel constructor, so
     * any change to one reader must be copied to the other.
     */
    public void readFromParcel(Parcel in) {
        returnedOrderId = in.readLong();
        returnedOrderStatus = in.readInt();
        returnedOrderSn = in.readString();
        returnedGoodsNum = in.readInt();
        returnAmount = in.readDouble();
        orderId = in.readLong();
        applyTime = in.readLong();
        returnType = in.readInt();
        rejectedReason = in.readString();
        cancelType = in.readString();
        returnBankAccount = in.readString();
        totalRefundAmount = in.readDouble();
        returnedOrderGoodsVos = in.createTypedArrayList(OrderGoodsBean.CREATOR);
        currency = in.readString();
        refundBalance = in.readString();
        refundPickUpAmount = in.readDouble();
        logistics = in.readParcelable(LogisticsBean.class.getClassLoader());
        amount = in.readParcelable(RefundAmountBean.class.getClassLoader());
        returnedOrderString = in.readString();
        canApply = (Boolean) in.readValue(Boolean.class.getClassLoader());
        orderSn = in.readString();
        returnCancelable = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android calls this to rebuild instances from a Parcel; newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<RefundOrderBean> CREATOR = new Creator<RefundOrderBean>() {
        @Override
        public RefundOrderBean createFromParcel(Parcel in) {
            return new RefundOrderBean(in);
        }

        @Override
        public RefundOrderBean[] newArray(int size) {
            return new RefundOrderBean[size];
        }
    };
}
