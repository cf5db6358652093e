/*
 * Holds the price, discount, rating and promotion data for one goods item and carries it between
 * Android components as a Parcelable. Setters or a parcel fill the fields, and getters read them
 * back. writeToParcel, the Parcel constructor and readFromParcel all walk the same eleven fields
 * in the same order, so any new field must be added at the same position in all three. Strings,
 * the nested beans, the promotion list and the boxed comment star are written with Parcel methods
 * that record null, so an unset value comes back as null.
 */
package com.dalnovel.point.data.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;

import java.util.List;

public  class GoodsDetailPriceBean extends BaseParcelableBean {

    private String productName;
    private double shopPrice;
    private double promotePrice;
    private String vatDesc;
    private int discount;
    private ProductCatRecommend productCatRecommend;
    private int commentCount;
    /**
     * This field is boxed so it can hold null, unlike the primitive counters. It goes through
     * writeValue and readValue, which write a type tag, so a null survives the round trip.
     */
    private Double commentStar;
    /**
     * This flag is parceled as one byte, 1 for true and 0 for false. On reading, any non-zero byte
     * counts as true.
     */
    private boolean isShowFlashSaleTag;
    /**
     * This list is parceled with writeTypedList and rebuilt by PromotionBean.CREATOR into a new
     * ArrayList. A null list is written as a count of -1 and read back as null.
     */
    private List<PromotionBean> promotionBeanList;
    private OnlinePayAdBean onlinePayAdBean;

    public int getCommentCount() {
        return commentCount;
    }

    public Double getCommentStar() {
        return commentStar;
    }

    public int getDiscount() {
        return discount;
    }

    public OnlinePayAdBean getOnlinePayAdBean() {
        return onlinePayAdBean;
    }

    public ProductCatRecommend getProductCatRecommend() {
        return productCatRecommend;
    }

    public String getProductName() {
        return productName;
    }

    public double getPromotePrice() {
        return promotePrice;
    }

    public List<PromotionBean> getPromotionBeanList() {
        return promotionBeanList;
    }

    public double getShopPrice() {
        return shopPrice;
    }

    public String getVatDesc() {
        return vatDesc;
    }

    public boolean isShowFlashSaleTag() {
        return isShowFlashSaleTag;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommentStar(Double commentStar) {
        this.commentStar = commentStar;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setOnlinePayAdBean(OnlinePayAdBean onlinePayAdBean) {
        this.onlinePayAdBean = onlinePayAdBean;
    }

    public void setProductCatRecommend(ProductCatRecommend productCatRecommend) {
        this.productCatRecommend = productCatRecommend;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPromotePrice(double promotePrice) {
        this.promotePrice = promotePrice;
    }

    public void setPromotionBeanList(List<PromotionBean> promotionBeanList) {
        this.promotionBeanList = promotionBeanList;
    }

    public void setShopPrice(double shopPrice) {
        this.shopPrice = shopPrice;
    }

    public void setShowFlashSaleTag(boolean showFlashSaleTag) {
        isShowFlashSaleTag = showFlashSaleTag;
    }

    public void setVatDesc(String vatDesc) {
        this.vatDesc = vatDesc;
    }


    /**
     * The Parcelable contract requires this creator. createFromParcel hands the parcel to the
     * protected constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<GoodsDetailPriceBean> CREATOR = new Parcelable.Creator<GoodsDetailPriceBean>() {
        @Override
        public GoodsDetailPriceBean createFromParcel(Parcel source) {
            return new GoodsDetailPriceBean(source);
        }

        @Override
        public GoodsDetailPriceBean[] newArray(int size) {
            return new GoodsDetailPriceBean[size];
        }
    };

    /**
     * Returns 0, which tells Parcel that the written data carries no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The boolean flag is written between discount and productCatRecommend, not in declaration
     * order. Every reader below must keep this exact order, or each later value lands in the wrong
     * field. The flags argument is passed on to the nested parcelables.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productName);
        dest.writeDouble(this.shopPrice);
        dest.writeDouble(this.promotePrice);
        dest.writeString(this.vatDesc);
        dest.writeInt(this.discount);
        dest.writeByte(this.isShowFlashSaleTag ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.productCatRecommend, flags);
        dest.writeTypedList(this.promotionBeanList);
        dest.writeInt(this.commentCount);
        dest.writeValue(this.commentStar);
        dest.writeParcelable(this.onlinePayAdBean, flags);
    }

    /**
     * Refills an existing instance from the same field order that the Parcel constructor reads.
     * The parcel must be positioned at the start of this bean's data.
     */
    public void readFromParcel(Parcel source) {
        this.productName = source.readString();
        this.shopPrice = source.readDouble();
        this.promotePrice = source.readDouble();
        this.vatDesc = source.readString();
        this.discount = source.readInt();
        this.isShowFlashSaleTag = source.readByte() != 0;
        // readParcelable uses the given class loader to find the nested type's CREATOR. It returns
        // null when null was written.
        this.productCatRecommend = source.readParcelable(ProductCatRecommend.class.getClassLoader());
        this.promotionBeanList = source.createTypedArrayList(PromotionBean.CREATOR);
        this.commentCount = source.readInt();
        // readValue returns Object, so the result is cast back to Double. It is null when a null
        // star was written.
        this.commentStar = (Double) source.readValue(Double.class.getClassLoader());
        this.onlinePayAdBean = source.readParcelable(OnlinePayAdBean.class.getClassLoader());
    }

    /**
     * Leaves the numbers at 0, the flag false and all references null until the setters run.
     */
    public GoodsDetailPriceBean() {
    }

    /**
     * This constructor is reached through CREATOR. It reads the fields in the order that
     * writeToParcel wrote them.
     */
    protected GoodsDetailPriceBean(Parcel in) {
        this.productName = in.readString();
        this.shopPrice = in.readDouble();
        this.promotePrice = in.readDouble();
        this.vatDesc = in.readString();
        this.discount = in.readInt();
        this.isShowFlashSaleTag = in.readByte() != 0;
        this.productCatRecommend = in.readParcelable(ProductCatRecommend.class.getClassLoader());
        this.promotionBeanList = in.createTypedArrayList(PromotionBean.CREATOR);
        this.commentCount = in.readInt();
        this.commentStar = (Double) in.readValue(Double.class.getClassLoader());
        this.onlinePayAdBean = in.readParcelable(OnlinePayAdBean.class.getClassLoader());
    }


}
