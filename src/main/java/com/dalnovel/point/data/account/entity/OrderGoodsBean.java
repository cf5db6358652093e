/*
 * Describes one goods line within an order: ids for the record, order, SKU, product and any return
 * order, quantities ordered and returned, prices, SKU text and image links, with plain getters and
 * setters. All of this state travels through a Parcel. writeToParcel writes the twenty fields in
 * one fixed order, and the protected constructor reads them back in exactly that order. The
 * setters store whatever they are given, so nothing here holds returnedNum at or below num or ties
 * the prices to each other.
 */
package com.dalnovel.point.data.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

/**
 * Desc :  订单商品信息
 */

public class OrderGoodsBean extends BaseParcelableBean {

    /**
     * 构造方法
     */
    public OrderGoodsBean() {
    }

    //商品信息ID
    private long recId;

    //商品标记
    private String goodsMark;

    //商品数量
    private int num;

    //已退货数量
    private int returnedNum;

    //产品信息特价类型
    private String promoteType;

    //实付金额
    private double realPayPrice;

    //退货的订单状态
    private int returnedOrderStatus;

    //退货的订单ID
    private long returnedOrderId;

    //订单ID
    private long orderId;

    //Sku ID
    private long skuId;

    //产品ID
    private long productId;

    //SKU描述
    private String skuValue;

    //SKU描述
    private String skuValueIdJson;

    //图片路径
    private String imgUrl;

    //商品缩略图
    private String thumbUrl;

    //产品名称
    private String productName;

    //产品翻译名称
    private String productTranName;

    //SKU翻译值
    private String skuTranValue;

    //当前产品的专业价
    private double shopPrice;

    //当前产品的售价
    private double sellPrice;

    public String getGoodsMark() {
        return goodsMark;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getNum() {
        return num;
    }

    public long getOrderId() {
        return orderId;
    }

    public long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductTranName() {
        return productTranName;
    }

    public String getPromoteType() {
        return promoteType;
    }

    /**
     * realPayPrice is kept apart from shopPrice and sellPrice, and no method in this class derives
     * one from the others.
     */
    public double getRealPayPrice() {
        return realPayPrice;
    }

    public long getRecId() {
        return recId;
    }

    public int getReturnedNum() {
        return returnedNum;
    }

    public long getReturnedOrderId() {
        return returnedOrderId;
    }

    public int getReturnedOrderStatus() {
        return returnedOrderStatus;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public double getShopPrice() {
        return shopPrice;
    }

    public long getSkuId() {
        return skuId;
    }

    public String getSkuTranValue() {
        return skuTranValue;
    }

    public String getSkuValue() {
        return skuValue;
    }

    public String getSkuValueIdJson() {
        return skuValueIdJson;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setGoodsMark(String goodsMark) {
        this.goodsMark = goodsMark;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductTranName(String productTranName) {
        this.productTranName = productTranName;
    }

    public void setPromoteType(String promoteType) {
        this.promoteType = promoteType;
    }

    public void setRealPayPrice(double realPayPrice) {
        this.realPayPrice = realPayPrice;
    }

    public void setRecId(long recId) {
        this.recId = recId;
    }

    public void setReturnedNum(int returnedNum) {
        this.returnedNum = returnedNum;
    }

    public void setReturnedOrderId(long returnedOrderId) {
        this.returnedOrderId = returnedOrderId;
    }

    public void setReturnedOrderStatus(int returnedOrderStatus) {
        this.returnedOrderStatus = returnedOrderStatus;
    }

    public void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setShopPrice(double shopPrice) {
        this.shopPrice = shopPrice;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public void setSkuTranValue(String skuTranValue) {
        this.skuTranValue = skuTranValue;
    }

    public void setSkuValue(String skuValue) {
        this.skuValue = skuValue;
    }

    public void setSkuValueIdJson(String skuValueIdJson) {
        this.skuValueIdJson = skuValueIdJson;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: ids and counts first, then the SKU, image and name
        // strings, then the two prices last. A new field must go at the same position in both this
        // method and the constructor, or every later field is read from the wrong bytes.
        dest.writeLong(this.recId);
        dest.writeString(this.goodsMark);
        dest.writeInt(this.num);
        dest.writeInt(this.returnedNum);
        dest.writeString(this.promoteType);
        // Prices are written as raw 64-bit doubles, so the exact stored value, rounding included,
        // is restored on read.
        dest.writeDouble(this.realPayPrice);
        dest.writeInt(this.returnedOrderStatus);
        dest.writeLong(this.returnedOrderId);
        dest.writeLong(this.orderId);
        dest.writeLong(this.skuId);
        dest.writeLong(this.productId);
        // writeString marks a null string, so readString returns null rather than an empty string
        // for the SKU text, image URLs and names.
        dest.writeString(this.skuValue);
        dest.writeString(this.skuValueIdJson);
        dest.writeString(this.imgUrl);
        dest.writeString(this.thumbUrl);
        dest.writeString(this.productName);
        dest.writeString(this.productTranName);
        dest.writeString(this.skuTranValue);
        dest.writeDouble(this.shopPrice);
        dest.writeDouble(this.sellPrice);
    }

    /**
     * Mirrors writeToParcel field by field. For example, the int read fourth becomes returnedNum
     * only because writeToParcel wrote returnedNum fourth, after recId, goodsMark and num.
     */
    protected OrderGoodsBean(Parcel in) {
        this.recId = in.readLong();
        this.goodsMark = in.readString();
        this.num = in.readInt();
        this.returnedNum = in.readInt();
        this.promoteType = in.readString();
        this.realPayPrice = in.readDouble();
        this.returnedOrderStatus = in.readInt();
        this.returnedOrderId = in.readLong();
        this.orderId = in.readLong();
        this.skuId = in.readLong();
        this.productId = in.readLong();
        // skuValue and skuValueIdJson are read back as two separate plain strings, and nothing
        // here parses the JSON one.
        this.skuValue = in.readString();
        this.skuValueIdJson = in.readString();
        this.imgUrl = in.readString();
        this.thumbUrl = in.readString();
        this.productName = in.readString();
        this.productTranName = in.readString();
        this.skuTranValue = in.readString();
        // shopPrice is read before sellPrice, matching the write order of the two trailing
        // doubles.
        this.shopPrice = in.readDouble();
        this.sellPrice = in.readDouble();
    }

    /**
     * Rebuilds instances through the protected constructor, and newArray returns an array of the
     * given size whose slots are all null.
     */
    public static final Parcelable.Creator<OrderGoodsBean> CREATOR = new Parcelable.Creator<OrderGoodsBean>() {
        @Override
        public OrderGoodsBean createFromParcel(Parcel source) {
            return new OrderGoodsBean(source);
        }

        @Override
        public OrderGoodsBean[] newArray(int size) {
            return new OrderGoodsBean[size];
        }
    };
}
