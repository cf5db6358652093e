/*
 * Describes one ordered product awaiting a review: its ids, SKU text, image, names, and the lists
 * of review tags and SKU values. It round-trips through a Parcel as three ints, five strings and
 * two typed lists, in an order fixed by writeToParcel. Both the Parcel constructor and
 * readFromParcel read that order back. Nested ReviewLabelBean and SkuValueBean elements are
 * written by their own writeToParcel and recreated from their CREATORs.
 */
package com.dalnovel.point.data.account.entity;

import android.os.Parcel;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

/**
 * 商品点评
 */
public class ReviewCommentBean extends BaseParcelableBean {
    private int productId;//商品id
    private int skuId;//商品SKU Id
    private int orderGoodsId;//订单商品id
    private String skuValue;
    private String skuTranValue;
    private String imgUrl;//商品图片
    private String productName;//商品名称
    private String productTranName;//名字翻译
    /**
     * Each tag goes through ReviewLabelBean's parcel code, which writes only recId and content, so
     * isSelect is false on every tag after this bean is unparceled.
     */
    private List<ReviewLabelBean> tagList;
    /**
     * Elements are rebuilt with SkuValueBean.CREATOR, and a null list is read back as null.
     */
    private List<SkuValueBean> skuList;

    public ReviewCommentBean() {
    }


    /**
     * The read order must match writeToParcel: the ints productId, skuId and orderGoodsId first,
     * then the five strings, then tagList before skuList.
     */
    protected ReviewCommentBean(Parcel in) {
        productId = in.readInt();
        skuId = in.readInt();
        orderGoodsId = in.readInt();
        skuValue = in.readString();
        skuTranValue = in.readString();
        imgUrl = in.readString();
        productName = in.readString();
        productTranName = in.readString();
        tagList = in.createTypedArrayList(ReviewLabelBean.CREATOR);
        skuList = in.createTypedArrayList(SkuValueBean.CREATOR);
    }

    public static final Creator<ReviewCommentBean> CREATOR = new Creator<ReviewCommentBean>() {
        @Override
        public ReviewCommentBean createFromParcel(Parcel in) {
            return new ReviewCommentBean(in);
        }

        @Override
        public ReviewCommentBean[] newArray(int size) {
            return new ReviewCommentBean[size];
        }
    };

    public String getImgUrl() {
        return imgUrl;
    }

    public int getOrderGoodsId() {
        return orderGoodsId;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductTranName() {
        return productTranName;
    }

    public int getSkuId() {
        return skuId;
    }

    public List<SkuValueBean> getSkuList() {
        return skuList;
    }

    public String getSkuTranValue() {
        return skuTranValue;
    }

    public String getSkuValue() {
        return skuValue;
    }

    public List<ReviewLabelBean> getTagList() {
        return tagList;
    }

    /**
     * Same sequence as the Parcel constructor, applied to an existing instance; both lists are
     * replaced with new ones, not merged.
     */
    public void readFromParcel(Parcel in) {
        productId = in.readInt();
        skuId = in.readInt();
        orderGoodsId = in.readInt();
        skuValue = in.readString();
        skuTranValue = in.readString();
        imgUrl = in.readString();
        productName = in.readString();
        productTranName = in.readString();
        tagList = in.createTypedArrayList(ReviewLabelBean.CREATOR);
        skuList = in.createTypedArrayList(SkuValueBean.CREATOR);
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setOrderGoodsId(int orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductTranName(String productTranName) {
        this.productTranName = productTranName;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setSkuList(List<SkuValueBean> skuList) {
        this.skuList = skuList;
    }

    public void setSkuTranValue(String skuTranValue) {
        this.skuTranValue = skuTranValue;
    }

    public void setSkuValue(String skuValue) {
        this.skuValue = skuValue;
    }

    public void setTagList(List<ReviewLabelBean> tagList) {
        this.tagList = tagList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(productId);
        dest.writeInt(skuId);
        dest.writeInt(orderGoodsId);
        dest.writeString(skuValue);
        dest.writeString(skuTranValue);
        dest.writeString(imgUrl);
        dest.writeString(productName);
        dest.writeString(productTranName);
        // tagList is written before skuList, and swapping these would make each reader apply the
        // wrong CREATOR to each list.
        dest.writeTypedList(tagList);
        dest.writeTypedList(skuList);
    }
}
