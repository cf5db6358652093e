/*
 * Describes one order and moves it through a Parcel: amounts, statuses, timestamps, payment data,
 * the goods list, a nested OrderAddressBean, a CartAmountBean of totals, tracking data and return
 * reasons. writeToParcel, the Parcel constructor and readFromParcel each walk the same 37 fields
 * in the same order. Any added field must go into all three at the same position. Two flags are
 * nullable Booleans, and their getters turn null into false.
 */
package com.dalnovel.point.data.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;
import com.dalnovel.point.data.cart.entity.CartAmountBean;
import com.dalnovel.point.data.cart.entity.OnlinePayResponse;

import java.util.List;

public class OrderBean extends BaseParcelableBean {

    /**
     * Nullable so that an absent value stays distinct from false; isCanApply reads null as false,
     * and the parcel keeps null through writeValue.
     */
    private Boolean returnApplicable;
    private int estimatedRewordCoinsAfterSign;

    /**
     * Parcelled with writeParcelable, so a null value reads back as null.
     */
    private OnlinePayResponse oxxoPayUrl;
    private LatestTrackingNodeBean latestTrackingNode;
    private Boolean canCancelOrder;
    /**
     * A null list survives the parcel as null, while an empty list comes back as an empty
     * ArrayList.
     */
    private List<ReturnReasonOption> returnReasonOptions;



    /**
     * Starts with null objects and lists, zero numbers and false booleans; the two nullable flags
     * start null, which their getters report as false.
     */
    public OrderBean() {
    }

    /**
     * Returns a Boolean that is never null: both null and false give false, so callers can unbox
     * it without a null check.
     */
    public Boolean getCanCancelOrder() {
        return canCancelOrder != null && canCancelOrder;
    }

    public long getCloseTime() {
        return closeTime;
    }

    public int getCodIssueStatus() {
        return codIssueStatus;
    }

    public double getCodShippingFee() {
        return codShippingFee;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCurrency() {
        return currency;
    }

    public double getDiscountsAmount() {
        return discountsAmount;
    }

    public int getEstimatedRewordCoinsAfterSign() {
        return estimatedRewordCoinsAfterSign;
    }

    public int getGoodsTotalNum() {
        return goodsTotalNum;
    }

    public LatestTrackingNodeBean getLatestTrackingNode() {
        return latestTrackingNode;
    }

    public String getOrderBalanceUsed() {
        return orderBalanceUsed;
    }

    public String getOrderCoinUsed() {
        return orderCoinUsed;
    }

    public List<OrderGoodsBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    public long getOrderId() {
        return orderId;
    }

    public OrderAddressBean getOrderInfoAddress() {
        return orderInfoAddress;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public OnlinePayResponse getOxxoPayUrl() {
        return oxxoPayUrl;
    }

    public long getPayId() {
        return payId;
    }

    public String getPayName() {
        return payName;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public long getPayTime() {
        return payTime;
    }

    public double getPaymentDiscountAmount() {
        return paymentDiscountAmount;
    }

    public double getProductAmount() {
        return productAmount;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public List<ReturnReasonOption> getReturnReasonOptions() {
        return returnReasonOptions;
    }

    public double getShippingFee() {
        return shippingFee;
    }

    public int getShippingStatus() {
        return shippingStatus;
    }

    public double getSumOrderAmount() {
        return sumOrderAmount;
    }

    public CartAmountBean getTotalMoneyInfo() {
        return totalMoneyInfo;
    }

    public int getUserId() {
        return userId;
    }

    public String getVatDesc() {
        return vatDesc;
    }

    public boolean isAutoCodAudit() {
        return autoCodAudit;
    }

    /**
     * True only when returnApplicable is Boolean.TRUE; a missing value counts as not applicable.
     * Its setter is setReturnApplicable.
     */
    public boolean isCanApply() {
        return returnApplicable != null && returnApplicable;
    }

    public boolean isIsCodOrder() {
        return isCodOrder;
    }

    public void setAutoCodAudit(boolean autoCodAudit) {
        this.autoCodAudit = autoCodAudit;
    }

    /**
     * Accepts null, which later makes getCanCancelOrder return false.
     */
    public void setCanCancelOrder(Boolean canCancelOrder) {
        this.canCancelOrder = canCancelOrder;
    }

    public void setCloseTime(long closeTime) {
        this.closeTime = closeTime;
    }

    public void setCodIssueStatus(int codIssueStatus) {
        this.codIssueStatus = codIssueStatus;
    }

    public void setCodShippingFee(double codShippingFee) {
        this.codShippingFee = codShippingFee;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDiscountsAmount(double discountsAmount) {
        this.discountsAmount = discountsAmount;
    }

    public void setEstimatedRewordCoinsAfterSign(int estimatedRewordCoinsAfterSign) {
        this.estimatedRewordCoinsAfterSign = estimatedRewordCoinsAfterSign;
    }

    public void setGoodsTotalNum(int goodsTotalNum) {
        this.goodsTotalNum = goodsTotalNum;
    }

    public void setIsCodOrder(boolean isCodOrder) {
        this.isCodOrder = isCodOrder;
    }

    public void setLatestTrackingNode(LatestTrackingNodeBean latestTrackingNode) {
        this.latestTrackingNode = latestTrackingNode;
    }

    public void setOrderBalanceUsed(String orderBalanceUsed) {
        this.orderBalanceUsed = orderBalanceUsed;
    }

    public void setOrderCoinUsed(String orderCoinUsed) {
        this.orderCoinUsed = orderCoinUsed;
    }

    public void setOrderGoodsList(List<OrderGoodsBean> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderInfoAddress(OrderAddressBean orderInfoAddress) {
        this.orderInfoAddress = orderInfoAddress;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOxxoPayUrl(OnlinePayResponse oxxoPayUrl) {
        this.oxxoPayUrl = oxxoPayUrl;
    }

    public void setPayId(long payId) {
        this.payId = payId;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public void setPaymentDiscountAmount(double paymentDiscountAmount) {
        this.paymentDiscountAmount = paymentDiscountAmount;
    }

    public void setProductAmount(double productAmount) {
        this.productAmount = productAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    /**
     * Feeds isCanApply; null is allowed and is treated as false.
     */
    public void setReturnApplicable(Boolean returnApplicable) {
        this.returnApplicable = returnApplicable;
    }

    public void setReturnReasonOptions(List<ReturnReasonOption> returnReasonOptions) {
        this.returnReasonOptions = returnReasonOptions;
    }

    public void setShippingFee(double shippingFee) {
        this.shippingFee = shippingFee;
    }

    public void setShippingStatus(int shippingStatus) {
        this.shippingStatus = shippingStatus;
    }

    public void setSumOrderAmount(double sumOrderAmount) {
        this.sumOrderAmount = sumOrderAmount;
    }

    public void setTotalMoneyInfo(CartAmountBean totalMoneyInfo) {
        this.totalMoneyInfo = totalMoneyInfo;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVatDesc(String vatDesc) {
        this.vatDesc = vatDesc;
    }

    /**
     * Overwrites every field of an existing instance from a Parcel in the order writeToParcel
     * uses; it repeats the constructor's read sequence step for step, so a change to either must
     * be copied to the other.
     */
    public void readFromParcel(Parcel in) {
        this.orderId = in.readLong();
        this.userId = in.readInt();
        this.orderSn = in.readString();
        this.orderStatus = in.readInt();
        this.payStatus = in.readInt();
        this.productAmount = in.readDouble();
        this.shippingFee = in.readDouble();
        this.discountsAmount = in.readDouble();
        this.refundAmount = in.readDouble();
        this.codShippingFee = in.readDouble();
        this.createTime = in.readLong();
        this.payTime = in.readLong();
        this.orderSource = in.readString();
        this.payId = in.readLong();
        this.payName = in.readString();
        this.currency = in.readString();
        this.orderBalanceUsed = in.readString();
        this.orderCoinUsed = in.readString();
        // Booleans come back from a single byte; any nonzero value is true.
        this.autoCodAudit = in.readByte() != 0;
        this.codIssueStatus = in.readInt();
        this.shippingStatus = in.readInt();
        this.isCodOrder = in.readByte() != 0;
        this.sumOrderAmount = in.readDouble();
        // createTypedArrayList returns null when the writer recorded a null list, so
        // orderGoodsList may be null after reading.
        this.orderGoodsList = in.createTypedArrayList(OrderGoodsBean.CREATOR);
        // Nested parcelables are read with their own class loader, which lets the Parcel find
        // OrderAddressBean's CREATOR; a null written by writeParcelable reads back as null.
        this.orderInfoAddress = in.readParcelable(OrderAddressBean.class.getClassLoader());
        this.closeTime = in.readLong();
        this.commentStatus = in.readInt();
        this.goodsTotalNum = in.readInt();
        this.paymentDiscountAmount = in.readDouble();
        // totalMoneyInfo, oxxoPayUrl and latestTrackingNode follow the same nullable pattern as
        // the address.
        this.totalMoneyInfo = in.readParcelable(CartAmountBean.class.getClassLoader());
        this.vatDesc = in.readString();
        // readValue returns an Object, which is cast here; the type tag written by writeValue lets
        // null come back as null instead of false.
        this.returnApplicable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.estimatedRewordCoinsAfterSign = in.readInt();
        this.oxxoPayUrl = in.readParcelable(OnlinePayResponse.class.getClassLoader());
        this.latestTrackingNode = in.readParcelable(LatestTrackingNodeBean.class.getClassLoader());
        this.canCancelOrder = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.returnReasonOptions = in.createTypedArrayList(ReturnReasonOption.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order below is the reading contract. For example, orderStatus and payStatus
        // are both ints, so swapping them here but not in the readers would not fail; it would
        // silently swap the two values.
        dest.writeLong(this.orderId);
        dest.writeInt(this.userId);
        dest.writeString(this.orderSn);
        dest.writeInt(this.orderStatus);
        dest.writeInt(this.payStatus);
        dest.writeDouble(this.productAmount);
        dest.writeDouble(this.shippingFee);
        dest.writeDouble(this.discountsAmount);
        dest.writeDouble(this.refundAmount);
        dest.writeDouble(this.codShippingFee);
        dest.writeLong(this.createTime);
        dest.writeLong(this.payTime);
        dest.writeString(this.orderSource);
        dest.writeLong(this.payId);
        dest.writeString(this.payName);
        dest.writeString(this.currency);
        dest.writeString(this.orderBalanceUsed);
        dest.writeString(this.orderCoinUsed);
        // Primitive booleans go out as 1 or 0 in one byte.
        dest.writeByte(this.autoCodAudit ? (byte) 1 : (byte) 0);
        dest.writeInt(this.codIssueStatus);
        dest.writeInt(this.shippingStatus);
        dest.writeByte(this.isCodOrder ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.sumOrderAmount);
        dest.writeTypedList(this.orderGoodsList);
        // flags is passed on to nested beans so they see the same write context.
        dest.writeParcelable(this.orderInfoAddress, flags);
        dest.writeLong(this.closeTime);
        dest.writeInt(this.commentStatus);
        dest.writeInt(this.goodsTotalNum);
        dest.writeDouble(this.paymentDiscountAmount);
        dest.writeParcelable(this.totalMoneyInfo, flags);
        dest.writeString(this.vatDesc);
        // writeValue adds a type tag before the value, so a null Boolean takes a slot too and the
        // reader stays in step.
        dest.writeValue(this.returnApplicable);
        dest.writeInt(this.estimatedRewordCoinsAfterSign);
        dest.writeParcelable(this.oxxoPayUrl, flags);
        dest.writeParcelable(this.latestTrackingNode, flags);
        dest.writeValue(this.canCancelOrder);
        // The list of return reasons goes last, so a new field added at the end must also be read
        // after it in both readers.
        dest.writeTypedList(this.returnReasonOptions);
    }

    /**
     * Used by CREATOR to build a fresh instance; it reads the same 37 values in the same order as
     * readFromParcel.
     */
    protected OrderBean(Parcel in) {
        this.orderId = in.readLong();
        this.userId = in.readInt();
        this.orderSn = in.readString();
        this.orderStatus = in.readInt();
        this.payStatus = in.readInt();
        this.productAmount = in.readDouble();
        this.shippingFee = in.readDouble();
        this.discountsAmount = in.readDouble();
        this.refundAmount = in.readDouble();
        this.codShippingFee = in.readDouble();
        this.createTime = in.readLong();
        this.payTime = in.readLong();
        this.orderSource = in.readString();
        this.payId = in.readLong();
        this.payName = in.readString();
        this.currency = in.readString();
        this.orderBalanceUsed = in.readString();
        this.orderCoinUsed = in.readString();
        this.autoCodAudit = in.readByte() != 0;
        this.codIssueStatus = in.readInt();
        this.shippingStatus = in.readInt();
        this.isCodOrder = in.readByte() != 0;
        this.sumOrderAmount = in.readDouble();
        this.orderGoodsList = in.createTypedArrayList(OrderGoodsBean.CREATOR);
        this.orderInfoAddress = in.readParcelable(OrderAddressBean.class.getClassLoader());
        this.closeTime = in.readLong();
        this.commentStatus = in.readInt();
        this.goodsTotalNum = in.readInt();
        this.paymentDiscountAmount = in.readDouble();
        this.totalMoneyInfo = in.readParcelable(CartAmountBean.class.getClassLoader());
        this.vatDesc = in.readString();
        this.returnApplicable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.estimatedRewordCoinsAfterSign = in.readInt();
        this.oxxoPayUrl = in.readParcelable(OnlinePayResponse.class.getClassLoader());
        this.latestTrackingNode = in.readParcelable(LatestTrackingNodeBean.class.getClassLoader());
        this.canCancelOrder = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.returnReasonOptions = in.createTypedArrayList(ReturnReasonOption.CREATOR);
    }

    @Override
    public int describeContents() {
        // No file descriptors are placed in the parcel, so no content flags are reported.
        return 0;
    }

    /**
     * Static creator that Android looks up by name when readParcelable or createTypedArrayList
     * rebuilds an OrderBean.
     */
    public static final Parcelable.Creator<OrderBean> CREATOR = new Parcelable.Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel source) {
            return new OrderBean(source);
        }

        @Override
        public OrderBean[] newArray(int size) {
            return new OrderBean[size];
        }
    };

    /**
     * These fields sit after CREATOR, but methods may use instance fields declared anywhere in the
     * class body, so their position here does not affect parcel order.
     */
    private long orderId; // 订单ID
    private int userId; // 用户ID
    private String orderSn; // 订单编号
    /**
     * Statuses are raw ints; their meaning is not defined in this class and no range is checked.
     */
    private int orderStatus; // 订单状态
    private int payStatus; // 支付状态
    /**
     * Money amounts are doubles and are copied as is; this class does no rounding or summing, so
     * sumOrderAmount is not derived here from productAmount, shippingFee or discountsAmount.
     */
    private double productAmount; // 商品总价
    private double shippingFee; // 配送费
    private double discountsAmount; // 优惠金额
    private double refundAmount; // 退款金额
    private double codShippingFee; // 货到付款的配送费
    /**
     * Times are longs copied without conversion; closeTime and payTime start at 0 until set or
     * read from a parcel.
     */
    private long createTime; // 创建时间
    private long payTime; // 支付时间
    private String orderSource; // 订单来源
    private long payId; // 支付ID
    private String payName; // 支付名称
    private String currency; // 货币类型
    /**
     * Balance and coin usage are kept as Strings rather than numbers and passed through as
     * received.
     */
    private String orderBalanceUsed; // 使用的余额
    private String orderCoinUsed; // 使用的代币
    /**
     * Plain boolean defaulting to false, unlike the nullable flags above.
     */
    private boolean autoCodAudit; // 是否自动货到付款审核
    private int codIssueStatus; // 货到付款发放状态
    private int shippingStatus; // 配送状态
    private boolean isCodOrder; // 是否为货到付款订单
    private double sumOrderAmount; // 订单总金额
    /**
     * Lists and nested beans may be null; the getters hand back the stored reference itself.
     */
    private List<OrderGoodsBean> orderGoodsList; // 订单商品列表
    private OrderAddressBean orderInfoAddress; // 订单地址信息
    private long closeTime; // 关闭时间
    private int commentStatus; // 评论状态
    private int goodsTotalNum; // 商品总数
    private double paymentDiscountAmount; // 支付折扣金额
    private CartAmountBean totalMoneyInfo; // 总金额信息
    private String vatDesc; // VAT税描述
}
