/*
 * Gathers a product's SKU selection data and carries it across Parcels: base and promote prices,
 * currency, image strings, promotion type, purchase limit and three lists. writeToParcel and the
 * Parcel constructor walk the same sequence: the two prices, four strings, productId, promoteType,
 * the three typed lists, then limitNum. Each list is rebuilt by its element type's CREATOR:
 * skuSingleList by SkuPropListBean, skuGroupList by SkuComplexBean, and skuSizeList by
 * SkuSizeListInfo.
 */
package com.dalnovel.point.data.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

public class SkuInfoResponse extends BaseParcelableBean {
    private String currency;
    /**
     * limitNum is an int stored without checks and written last, after all three lists.
     */
    private int limitNum;
    private String originalImg;
    private long productId;
    private String productImg;
    private String productThumb;
    private double promotePrice;
    private int promoteType;
    private double shopPrice;
    /**
     * Of the three list fields, only skuGroupList has an element type whose parcelling is shown
     * here (SkuComplexBean).
     */
    private List<SkuComplexBean> skuGroupList;
    private List<SkuPropListBean> skuSingleList;
    private List<SkuSizeListInfo> skuSizeList;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCurrency() {
        return this.currency;
    }

    public int getLimitNum() {
        return this.limitNum;
    }

    public String getOriginalImg() {
        return this.originalImg;
    }

    public long getProductId() {
        return this.productId;
    }

    public String getProductImg() {
        return this.productImg;
    }

    public String getProductThumb() {
        return this.productThumb;
    }

    public double getPromotePrice() {
        return this.promotePrice;
    }

    public int getPromoteType() {
        return this.promoteType;
    }

    public double getShopPrice() {
        return this.shopPrice;
    }

    public List<SkuComplexBean> getSkuGroupList() {
        return this.skuGroupList;
    }

    public List<SkuPropListBean> getSkuSingleList() {
        return this.skuSingleList;
    }

    public List<SkuSizeListInfo> getSkuSizeList() {
        return this.skuSizeList;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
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

    public void setProductThumb(String productThumb) {
        this.productThumb = productThumb;
    }

    public void setPromotePrice(double promotePrice) {
        this.promotePrice = promotePrice;
    }

    public void setPromoteType(int promoteType) {
        this.promoteType = promoteType;
    }

    public void setShopPrice(double shopPrice) {
        this.shopPrice = shopPrice;
    }

    public void setSkuGroupList(List<SkuComplexBean> skuGroupList) {
        this.skuGroupList = skuGroupList;
    }

    public void setSkuSingleList(List<SkuPropListBean> skuSingleList) {
        this.skuSingleList = skuSingleList;
    }

    public void setSkuSizeList(List<SkuSizeListInfo> skuSizeList) {
        this.skuSizeList = skuSizeList;
    }

    public SkuInfoResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the declaration order. shopPrice comes before promotePrice,
        // and currency comes before the three image strings.
        dest.writeDouble(this.shopPrice);
        dest.writeDouble(this.promotePrice);
        dest.writeString(this.currency);
        dest.writeString(this.productThumb);
        dest.writeString(this.productImg);
        dest.writeString(this.originalImg);
        dest.writeLong(this.productId);
        dest.writeInt(this.promoteType);
        // writeTypedList records only the count and each element's own fields, not its class. The
        // reader must therefore apply the matching CREATOR in the same list order (single, group,
        // size), or the elements would be misread.
        dest.writeTypedList(this.skuSingleList);
        dest.writeTypedList(this.skuGroupList);
        dest.writeTypedList(this.skuSizeList);
        dest.writeInt(this.limitNum);
    }

    protected SkuInfoResponse(Parcel in) {
        this.shopPrice = in.readDouble();
        this.promotePrice = in.readDouble();
        this.currency = in.readString();
        this.productThumb = in.readString();
        this.productImg = in.readString();
        this.originalImg = in.readString();
        this.productId = in.readLong();
        this.promoteType = in.readInt();
        // A list written as null comes back as null rather than as an empty list.
        this.skuSingleList = in.createTypedArrayList(SkuPropListBean.CREATOR);
        this.skuGroupList = in.createTypedArrayList(SkuComplexBean.CREATOR);
        this.skuSizeList = in.createTypedArrayList(SkuSizeListInfo.CREATOR);
        // limitNum is read only after all three lists, so any mismatch inside a list's element
        // format shifts this value too.
        this.limitNum = in.readInt();
    }

    public static final Parcelable.Creator<SkuInfoResponse> CREATOR = new Parcelable.Creator<SkuInfoResponse>() {
        @Override
        public SkuInfoResponse createFromParcel(Parcel source) {
            return new SkuInfoResponse(source);
        }

        @Override
        public SkuInfoResponse[] newArray(int size) {
            return new SkuInfoResponse[size];
        }
    };
}
