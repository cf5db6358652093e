/*
 * Holds one property option of a product and parcels it. The data is a record id, a product id, a
 * key id and name, a value id and name, a size-guide string, and an image id and URL.
 * writeToParcel starts with recId and productId and ends with imgUrl. The Parcel constructor reads
 * in that same sequence, and CREATOR exposes that constructor to the framework.
 */
package com.dalnovel.point.data.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class SkuPropBean extends BaseParcelableBean {
    private long imgId;
    private String imgUrl;
    private long productId;
    private long recId;
    /**
     * skuKeyId is an int while skuValueId is a long. The writer uses writeInt and the reader
     * readInt for this field, so changing its type means changing both calls.
     */
    private int skuKeyId;
    private String skuKeyName;
    /**
     * skuSizeGuide is kept as a plain string; nothing in this class interprets it.
     */
    private String skuSizeGuide;
    private long skuValueId;
    private String skuValueName;

    /**
     * Leaves the ids at 0 and the strings at null until the setters fill them in.
     */
    public SkuPropBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getImgId() {
        return this.imgId;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public long getProductId() {
        return this.productId;
    }

    public long getRecId() {
        return this.recId;
    }

    public int getSkuKeyId() {
        return this.skuKeyId;
    }

    public String getSkuKeyName() {
        return this.skuKeyName;
    }

    public String getSkuSizeGuide() {
        return this.skuSizeGuide;
    }

    public long getSkuValueId() {
        return this.skuValueId;
    }

    public String getSkuValueName() {
        return this.skuValueName;
    }

    public void setImgId(long imgId) {
        this.imgId = imgId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setRecId(long recId) {
        this.recId = recId;
    }

    public void setSkuKeyId(int skuKeyId) {
        this.skuKeyId = skuKeyId;
    }

    public void setSkuKeyName(String skuKeyName) {
        this.skuKeyName = skuKeyName;
    }

    public void setSkuSizeGuide(String skuSizeGuide) {
        this.skuSizeGuide = skuSizeGuide;
    }

    public void setSkuValueId(long skuValueId) {
        this.skuValueId = skuValueId;
    }

    public void setSkuValueName(String skuValueName) {
        this.skuValueName = skuValueName;
    }


    /**
     * The order is recId, productId, skuKeyId, skuKeyName, skuValueId, skuValueName, skuSizeGuide,
     * imgId, imgUrl. Any change here must be repeated at the same position in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.recId);
        dest.writeLong(this.productId);
        dest.writeInt(this.skuKeyId);
        dest.writeString(this.skuKeyName);
        dest.writeLong(this.skuValueId);
        dest.writeString(this.skuValueName);
        dest.writeString(this.skuSizeGuide);
        dest.writeLong(this.imgId);
        dest.writeString(this.imgUrl);
    }

    /**
     * Reads back one value per write, in the same order and with matching types: long, long, int,
     * string, long, string, string, long, string.
     */
    protected SkuPropBean(Parcel in) {
        this.recId = in.readLong();
        this.productId = in.readLong();
        this.skuKeyId = in.readInt();
        this.skuKeyName = in.readString();
        this.skuValueId = in.readLong();
        this.skuValueName = in.readString();
        this.skuSizeGuide = in.readString();
        this.imgId = in.readLong();
        this.imgUrl = in.readString();
    }
     /**
      * newArray returns an array of the requested size whose slots are all null, as the framework
      * expects.
      */
     public static final Parcelable.Creator<SkuPropBean> CREATOR = new Parcelable.Creator<SkuPropBean>() {
        @Override
        public SkuPropBean createFromParcel(Parcel source) {
            return new SkuPropBean(source);
        }

        @Override
        public SkuPropBean[] newArray(int size) {
            return new SkuPropBean[size];
        }
    };
}
