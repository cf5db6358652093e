/*
 * Holds one flash-sale product entry (ids, prices, stock counts, images, status and tracking
 * strings) and moves it between Android components through Parcel. writeToParcel writes the fields
 * in a fixed sequence, and the protected Parcel constructor reads them back in exactly that
 * sequence. CREATOR calls that constructor, so the write method and the constructor must always be
 * edited together. Primitive fields travel as raw longs, doubles and ints. The boxed salePrice and
 * promoteType go through writeValue/readValue so that a null survives the trip. The no-argument
 * constructor and the setters let callers fill the object field by field.
 */
package com.dalnovel.point.data.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class FlashSaleGoodsBean extends BaseParcelableBean{
    
    private long flashsaleId;
    private long productId;
    private double flashsalePrice;
    private double shopPrice;
    private String currency;
    private String productImg;
    private String status;
    private long createTime;
    private String productName;
    private double discount;
    private int maxNums;
    private int realNums;
    private String originalImg;
    private int exposureFlag;
    private String reqId;
    /** 剩余数量 */
    private int remainNums;
    /**
     * Boxed rather than primitive so that "no value" can be told apart from 0.0. Callers of
     * getSalePrice must handle null before unboxing.
     */
    private Double salePrice;
    /**
     * Same as salePrice: this may be null, and unboxing a null result into an int throws
     * NullPointerException.
     */
    private Integer promoteType;
    /**
     * Starts as an empty string only for objects made with the no-argument constructor. The Parcel
     * constructor overwrites it with whatever was written, which is null if setScm(null) had been
     * called.
     */
    private String scm = "";
    
    public long getCreateTime() {
        return createTime;
    }
    
    public String getCurrency() {
        return currency;
    }
    
    public double getDiscount() {
        return discount;
    }
    
    public int getExposureFlag() {
        return exposureFlag;
    }
    
    public long getFlashsaleId() {
        return flashsaleId;
    }
    
    public double getFlashsalePrice() {
        return flashsalePrice;
    }
    
    public int getMaxNums() {
        return maxNums;
    }
    
    public String getOriginalImg() {
        return originalImg;
    }
    
    public long getProductId() {
        return productId;
    }
    
    public String getProductImg() {
        return productImg;
    }
    
    public String getProductName() {
        return productName;
    }
    
    public Integer getPromoteType() {
        return promoteType;
    }
    
    public int getRealNums() {
        return realNums;
    }
    
    public int getRemainNums() {
        return remainNums;
    }
    
    public String getReqId() {
        return reqId;
    }
    
    public Double getSalePrice() {
        return salePrice;
    }
    
    public String getScm() {
        return scm;
    }
    
    public double getShopPrice() {
        return shopPrice;
    }
    
    public String getStatus() {
        return status;
    }
    
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    
    public void setCurrency(String currency) {
        this.currency = currency;
    }
    
    public void setDiscount(double discount) {
        this.discount = discount;
    }
    
    public void setExposureFlag(int exposureFlag) {
        this.exposureFlag = exposureFlag;
    }
    
    public void setFlashsaleId(long flashsaleId) {
        this.flashsaleId = flashsaleId;
    }
    
    public void setFlashsalePrice(double flashsalePrice) {
        this.flashsalePrice = flashsalePrice;
    }
    
    public void setMaxNums(int maxNums) {
        this.maxNums = maxNums;
    }
    
    public void setOriginalImg(String originalImg) {
        this.originalImg = originalImg;
    }
    
    public void setProductId(long productId) {
        this.productId = productId;
    }
    
    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }
    
    public void setProductName(String productName) {
        this.productName = productName;
    }
    
    public void setPromoteType(Integer promoteType) {
        this.promoteType = promoteType;
    }
    
    public void setRealNums(int realNums) {
        this.realNums = realNums;
    }
    
    public void setRemainNums(int remainNums) {
        this.remainNums = remainNums;
    }
    
    public void setReqId(String reqId) {
        this.reqId = reqId;
    }
    
    public void setSalePrice(Double salePrice) {
        this.salePrice = salePrice;
    }
    
    public void setScm(String scm) {
        this.scm = scm;
    }
    
    public void setShopPrice(double shopPrice) {
        this.shopPrice = shopPrice;
    }
    
    public void setStatus(String status) {
        this.status = status;
    }
    
    public FlashSaleGoodsBean() {
    
    }
    
    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format, and the Parcel constructor must read the same types
        // in the same order. For example, swapping the first two writes would make a restored
        // object carry productId in flashsaleId and vice versa, with no error raised.
        dest.writeLong(this.flashsaleId);
        dest.writeLong(this.productId);
        dest.writeDouble(this.flashsalePrice);
        dest.writeDouble(this.shopPrice);
        dest.writeString(this.currency);
        dest.writeString(this.productImg);
        dest.writeString(this.status);
        dest.writeLong(this.createTime);
        dest.writeString(this.productName);
        dest.writeDouble(this.discount);
        dest.writeInt(this.maxNums);
        dest.writeInt(this.realNums);
        dest.writeString(this.originalImg);
        dest.writeInt(this.exposureFlag);
        dest.writeString(this.reqId);
        dest.writeInt(this.remainNums);
        // writeValue tags the type before the value, or writes a null marker. That is why the
        // reader uses readValue and a cast instead of readDouble.
        dest.writeValue(this.salePrice);
        dest.writeValue(this.promoteType);
        dest.writeString(this.scm);
    }
    
    /**
     * Field initialisers run first, then every field, scm included, is replaced by the value read
     * here.
     */
    protected FlashSaleGoodsBean(Parcel in) {
        this.flashsaleId = in.readLong();
        this.productId = in.readLong();
        this.flashsalePrice = in.readDouble();
        this.shopPrice = in.readDouble();
        this.currency = in.readString();
        this.productImg = in.readString();
        this.status = in.readString();
        this.createTime = in.readLong();
        this.productName = in.readString();
        this.discount = in.readDouble();
        this.maxNums = in.readInt();
        this.realNums = in.readInt();
        this.originalImg = in.readString();
        this.exposureFlag = in.readInt();
        this.reqId = in.readString();
        this.remainNums = in.readInt();
        // A null written by writeValue comes back as null, so the cast to Double yields null
        // rather than throwing.
        this.salePrice = (Double) in.readValue(Double.class.getClassLoader());
        this.promoteType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.scm = in.readString();
    }
    
    /**
     * Parcel readers use this to rebuild instances, for example createTypedArrayList in
     * HomeFlashSaleResponse. newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<FlashSaleGoodsBean> CREATOR = new Parcelable.Creator<FlashSaleGoodsBean>() {
        @Override
        public FlashSaleGoodsBean createFromParcel(Parcel source) {
            return new FlashSaleGoodsBean(source);
        }
        
        @Override
        public FlashSaleGoodsBean[] newArray(int size) {
            return new FlashSaleGoodsBean[size];
        }
    };
}
