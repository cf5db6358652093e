/*
 * Holds one product SKU record: product and SKU ids, the SKU value text and image, a translated
 * value, status, sort order, size key and value ids, and an image URL. All numeric fields are
 * boxed so they can be absent. The id getters and getSort/getStatus turn a null into 0, while the
 * String getters return null as is. Parcelling uses writeValue/readValue for boxed fields, which
 * adds a type tag and keeps nulls, and writeString for strings. The order is skuId, productId,
 * then the remaining fields as declared.
 */
package com.dalnovel.point.ui.account.order.refund.apply.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class ProductSkuRelationBean extends BaseParcelableBean {
    private Long productId;
    private Long skuId;
    private String skuValueIdJson;
    private String skuValue;
    private String skuValueImg;
    private String skuTranValue;
    private Integer status;
    private Integer sort;
    private Long skuSizeKeyId;
    private Long skuSizeValueId;
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Unboxes to a primitive, and a null id returns 0L. Callers therefore cannot tell a missing id
     * from an id of 0; the other three id getters behave the same way.
     */
    public long getProductId() {
        return productId == null ? 0L : productId;
    }

    public long getSkuId() {
        return skuId == null ? 0L : skuId;
    }

    public long getSkuSizeKeyId() {
        return skuSizeKeyId == null ? 0L : skuSizeKeyId;
    }

    public long getSkuSizeValueId() {
        return skuSizeValueId == null ? 0L : skuSizeValueId;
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

    public String getSkuValueImg() {
        return skuValueImg;
    }

    /**
     * Declared as Integer but never returns null: a missing sort becomes 0 through autoboxing.
     * getStatus does the same for status.
     */
    public Integer getSort() {
        return sort==null? 0: sort;
    }

    public Integer getStatus() {
        return status==null?0:status;
    }

    public void readFromParcel(Parcel in) {
        // skuId is read before productId, the reverse of the field declarations, to match
        // writeToParcel. Both reads must swap if the write order ever changes.
        this.skuId = (Long) in.readValue(Long.class.getClassLoader());
        this.productId = (Long) in.readValue(Long.class.getClassLoader());
        this.skuValueIdJson = in.readString();
        this.skuValue = in.readString();
        this.skuValueImg = in.readString();
        this.skuTranValue = in.readString();
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sort = (Integer) in.readValue(Integer.class.getClassLoader());
        this.skuSizeKeyId = (Long) in.readValue(Long.class.getClassLoader());
        this.skuSizeValueId = (Long) in.readValue(Long.class.getClassLoader());
        this.imgUrl = in.readString();
    }


    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public void setSkuSizeKeyId(Long skuSizeKeyId) {
        this.skuSizeKeyId = skuSizeKeyId;
    }

    public void setSkuSizeValueId(Long skuSizeValueId) {
        this.skuSizeValueId = skuSizeValueId;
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

    public void setSkuValueImg(String skuValueImg) {
        this.skuValueImg = skuValueImg;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for each boxed field so that a null survives the round trip. Writing
        // the field with writeLong or writeInt would unbox it and throw on null.
        dest.writeValue(this.skuId);
        dest.writeValue(this.productId);
        dest.writeString(this.skuValueIdJson);
        dest.writeString(this.skuValue);
        dest.writeString(this.skuValueImg);
        dest.writeString(this.skuTranValue);
        dest.writeValue(this.status);
        dest.writeValue(this.sort);
        dest.writeValue(this.skuSizeKeyId);
        dest.writeValue(this.skuSizeValueId);
        dest.writeString(this.imgUrl);
    }

    public ProductSkuRelationBean() {
    }

    /**
     * Mirrors readFromParcel field for field. CREATOR uses this constructor, so both must stay in
     * step with writeToParcel.
     */
    protected ProductSkuRelationBean(Parcel in) {
        this.skuId = (Long) in.readValue(Long.class.getClassLoader());
        this.productId = (Long) in.readValue(Long.class.getClassLoader());
        this.skuValueIdJson = in.readString();
        this.skuValue = in.readString();
        this.skuValueImg = in.readString();
        this.skuTranValue = in.readString();
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sort = (Integer) in.readValue(Integer.class.getClassLoader());
        this.skuSizeKeyId = (Long) in.readValue(Long.class.getClassLoader());
        this.skuSizeValueId = (Long) in.readValue(Long.class.getClassLoader());
        this.imgUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ProductSkuRelationBean> CREATOR = new Parcelable.Creator<ProductSkuRelationBean>() {
        @Override
        public ProductSkuRelationBean createFromParcel(Parcel source) {
            return new ProductSkuRelationBean(source);
        }

        @Override
        public ProductSkuRelationBean[] newArray(int size) {
            return new ProductSkuRelationBean[size];
        }
    };
}
