/*
 * Carries one product entry of a limit listing between Android components as a Parcelable. The
 * fields are plain data, set and read through accessors. writeToParcel flattens them, and the
 * Parcel constructor (reached through CREATOR) or readFromParcel restores them. All three parcel
 * paths walk the fields in one fixed order that differs from declaration order, so a new field
 * must be added at the same position in each. Boxed fields go through writeValue/readValue, which
 * keep null, while exposureFlag is a primitive int and always comes back as a number.
 */
package com.dalnovel.point.data.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class LimitProductBean extends BaseParcelableBean {

    /**
     * Boxed fields such as this one can be null, and a null survives a parcel round trip because
     * writeValue records a null tag that readValue turns back into null.
     */
    private Long productId;
    private String productName;

    private String productImg;
    private String originalImg;

    private Double shopPrice;
    private Double salePrice;
    private Double discount;
    private String currency;

    private Integer maxNums;
    private Integer realNums;
    private Integer remainNums;
    private Integer soldOut;

    private Integer sort;

    private String reqId;
    /**
     * Primitive, so it defaults to 0 and is parceled with writeInt rather than writeValue.
     */
    private int exposureFlag;

    /**
     * Starts as an empty string, but setScm(null), or a parcel written with a null scm, leaves it
     * null, since writeString and readString keep null.
     */
    private String scm = "";

    public LimitProductBean() {
    }

    /**
     * Reads in exactly writeToParcel's order: productId, salePrice, originalImg, productImg,
     * discount, remainNums, sort, soldOut, productName, realNums, shopPrice, currency, maxNums,
     * reqId, exposureFlag, scm. Swapping two same-typed reads, for example salePrice and discount
     * (both Double), would not fail but would silently exchange their values.
     */
    protected LimitProductBean(Parcel in) {
        // The class loader lets readValue resolve the stored type, and the cast relies on the
        // writer having stored a Long or null at this position.
        productId = (Long) in.readValue(Long.class.getClassLoader());
        salePrice = (Double) in.readValue(Double.class.getClassLoader());
        originalImg = in.readString();
        productImg = in.readString();
        discount = (Double) in.readValue(Double.class.getClassLoader());
        remainNums = (Integer) in.readValue(Integer.class.getClassLoader());
        sort = (Integer) in.readValue(Integer.class.getClassLoader());
        soldOut = (Integer) in.readValue(Integer.class.getClassLoader());
        productName = in.readString();
        realNums = (Integer) in.readValue(Integer.class.getClassLoader());
        shopPrice = (Double) in.readValue(Double.class.getClassLoader());
        currency = in.readString();
        maxNums = (Integer) in.readValue(Integer.class.getClassLoader());
        reqId = in.readString();
        exposureFlag = in.readInt();
        scm = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(productId);
        dest.writeValue(salePrice);
        dest.writeString(originalImg);
        dest.writeString(productImg);
        dest.writeValue(discount);
        dest.writeValue(remainNums);
        dest.writeValue(sort);
        dest.writeValue(soldOut);
        dest.writeString(productName);
        dest.writeValue(realNums);
        dest.writeValue(shopPrice);
        dest.writeString(currency);
        dest.writeValue(maxNums);
        dest.writeString(reqId);
        dest.writeInt(exposureFlag);
        dest.writeString(scm);
    }

    /**
     * Refills this existing instance in the same sequence as the Parcel constructor, overwriting
     * every field, including the empty-string default of scm.
     */
    public void readFromParcel(Parcel input) {
        productId = (Long) input.readValue(Long.class.getClassLoader());
        salePrice = (Double) input.readValue(Double.class.getClassLoader());
        originalImg = input.readString();
        productImg = input.readString();
        discount = (Double) input.readValue(Double.class.getClassLoader());
        remainNums = (Integer) input.readValue(Integer.class.getClassLoader());
        sort = (Integer) input.readValue(Integer.class.getClassLoader());
        soldOut = (Integer) input.readValue(Integer.class.getClassLoader());
        productName = input.readString();
        realNums = (Integer) input.readValue(Integer.class.getClassLoader());
        shopPrice = (Double) input.readValue(Double.class.getClassLoader());
        currency = input.readString();
        maxNums = (Integer) input.readValue(Integer.class.getClassLoader());
        reqId = input.readString();
        exposureFlag = input.readInt();
        scm = input.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * The framework looks up this static field by name to rebuild instances. createFromParcel
     * delegates to the protected Parcel constructor, and newArray only allocates an array of
     * nulls.
     */
    public static final Parcelable.Creator<LimitProductBean> CREATOR = new Parcelable.Creator<LimitProductBean>() {
        @Override
        public LimitProductBean createFromParcel(Parcel in) {
            return new LimitProductBean(in);
        }

        @Override
        public LimitProductBean[] newArray(int size) {
            return new LimitProductBean[size];
        }
    };

    public String getCurrency() {
        return currency;
    }

    public Double getDiscount() {
        return discount;
    }

    public int getExposureFlag() {
        return exposureFlag;
    }

    public Integer getMaxNums() {
        return maxNums;
    }

    public String getOriginalImg() {
        return originalImg;
    }

    public Long getProductId() {
        return productId;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getProductName() {
        return productName;
    }

    public Integer getRealNums() {
        return realNums;
    }

    public Integer getRemainNums() {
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

    public Double getShopPrice() {
        return shopPrice;
    }

    public Integer getSoldOut() {
        return soldOut;
    }

    public Integer getSort() {
        return sort;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setExposureFlag(int exposureFlag) {
        this.exposureFlag = exposureFlag;
    }

    public void setMaxNums(Integer maxNums) {
        this.maxNums = maxNums;
    }

    public void setOriginalImg(String originalImg) {
        this.originalImg = originalImg;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRealNums(Integer realNums) {
        this.realNums = realNums;
    }

    public void setRemainNums(Integer remainNums) {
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

    public void setShopPrice(Double shopPrice) {
        this.shopPrice = shopPrice;
    }

    public void setSoldOut(Integer soldOut) {
        this.soldOut = soldOut;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
