/*
 * Collects one product review to submit: the product, SKU and order-goods ids, the star score, the
 * text and a list of integer tag values. writeToParcel writes the four ints, the content string
 * and then the tag list with writeList. The Parcel constructor reads them back in that order. No
 * readFromParcel exists, so CREATOR is the only way to restore one.
 */
package com.dalnovel.point.data.account.entity;

import android.os.Parcel;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

import java.util.ArrayList;
import java.util.List;

public class ReviewCommentSubmitData  extends BaseParcelableBean {
    private int productId;//商品id
    private int skuId;//商品SKU Id
    private int orderGoodsId;//订单商品id
    private int star;//商品评分
    private String content;//商品评价内容
    /**
     * writeList stores each element with a type tag, so the boxed values carry their own type
     * through the parcel.
     */
    private List<Integer> tagList;//商品评价标签

    public ReviewCommentSubmitData() {
    }


    protected ReviewCommentSubmitData(Parcel in) {
        productId = in.readInt();
        skuId = in.readInt();
        orderGoodsId = in.readInt();
        star = in.readInt();
        content = in.readString();
        // A new ArrayList is assigned before it is filled, so tagList is non-null on any instance
        // this constructor returns.
        in.readList(tagList = new ArrayList<>(), Long.class.getClassLoader());
    }

    public static final Creator<ReviewCommentSubmitData> CREATOR = new Creator<ReviewCommentSubmitData>() {
        @Override
        public ReviewCommentSubmitData createFromParcel(Parcel in) {
            return new ReviewCommentSubmitData(in);
        }

        @Override
        public ReviewCommentSubmitData[] newArray(int size) {
            return new ReviewCommentSubmitData[size];
        }
    };

    public String getContent() {
        return content;
    }

    public int getOrderGoodsId() {
        return orderGoodsId;
    }

    public int getProductId() {
        return productId;
    }

    public int getSkuId() {
        return skuId;
    }

    public int getStar() {
        return star;
    }

    public List<Integer> getTagList() {
        return tagList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOrderGoodsId(int orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setTagList(List<Integer> tagList) {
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
        dest.writeInt(star);
        dest.writeString(content);
        // Must stay the last write, because the constructor reads the list after content.
        dest.writeList(tagList);
    }
}
