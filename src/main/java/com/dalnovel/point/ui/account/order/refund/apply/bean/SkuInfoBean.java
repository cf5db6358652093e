/*
 * Describes the SKU of a goods item in a return request: its image URL, the nested goods and
 * SKU-relation beans, and the product and SKU ids. It passes between Android components as a
 * Parcelable. writeToParcel, the Parcel constructor reached through CREATOR, and readFromParcel
 * share one field order: imgUrl, product, skuId, productId, productSkuRelation. This order puts
 * skuId before productId, unlike the declarations, so reads and writes must follow the written
 * order rather than the field list.
 */
package com.dalnovel.point.ui.account.order.refund.apply.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;
import com.dalnovel.point.data.goods.entity.GoodsBean;

/**
 * SKU details of a goods item in a return request.
 */
public class SkuInfoBean extends BaseParcelableBean {

    private String imgUrl;
    private GoodsBean product;
    private Long productId;
    private ProductSkuRelationBean productSkuRelation;
    private Long skuId;

    public String getImgUrl() {
        return imgUrl;
    }

    public GoodsBean getProduct() {
        return product;
    }

    /**
     * A missing product id reads as 0, so a caller of this getter cannot tell 0 from absent.
     */
    public long getProductId() {
        return null == productId ? 0 : productId;
    }

    public ProductSkuRelationBean getProductSkuRelation() {
        return productSkuRelation;
    }

    /**
     * A missing SKU id reads as 0, just as getProductId does.
     */
    public long getSkuId() {
        return null == skuId ? 0 : skuId;
    }

    /**
     * Repeats the constructor's read sequence, and each nested bean is resolved with its own
     * class's loader.
     */
    public void readFromParcel(Parcel source) {
        this.imgUrl = source.readString();
        this.product = source.readParcelable(GoodsBean.class.getClassLoader());
        this.skuId = (Long) source.readValue(Long.class.getClassLoader());
        this.productId = (Long) source.readValue(Long.class.getClassLoader());
        this.productSkuRelation = source.readParcelable(ProductSkuRelationBean.class.getClassLoader());
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setProduct(GoodsBean product) {
        this.product = product;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setProductSkuRelation(ProductSkuRelationBean productSkuRelation) {
        this.productSkuRelation = productSkuRelation;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgUrl);
        // writeParcelable stores the nested object's class name before its data, and stores a null
        // as null, so the reading side rebuilds the right type or gets null back.
        dest.writeParcelable(this.product, flags);
        dest.writeValue(this.skuId);
        dest.writeValue(this.productId);
        dest.writeParcelable(this.productSkuRelation, flags);
    }

    public SkuInfoBean() {
    }

    protected SkuInfoBean(Parcel in) {
        this.imgUrl = in.readString();
        this.product = in.readParcelable(GoodsBean.class.getClassLoader());
        // skuId is read before productId to match writeToParcel; swapping these two reads would
        // silently exchange the ids, since both are Longs.
        this.skuId = (Long) in.readValue(Long.class.getClassLoader());
        this.productId = (Long) in.readValue(Long.class.getClassLoader());
        this.productSkuRelation = in.readParcelable(ProductSkuRelationBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator< SkuInfoBean > CREATOR = new Parcelable.Creator< SkuInfoBean >() {
        @Override
        public SkuInfoBean createFromParcel(Parcel source) {
            return new SkuInfoBean(source);
        }

        @Override
        public SkuInfoBean[] newArray(int size) {
            return new SkuInfoBean[size];
        }
    };
}
