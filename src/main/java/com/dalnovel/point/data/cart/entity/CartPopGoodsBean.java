/*
 * Describes one promotion inside a cart group: the goods it covers plus its name, tips, serial,
 * numeric status and title. It copies itself to and from a Parcel through three methods:
 * writeToParcel, the Parcel constructor and readFromParcel. All three use the order list, name,
 * tips, serial, status, title, and changing it in one place only makes strings and the int land in
 * the wrong fields.
 */
package com.dalnovel.point.data.cart.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

public class CartPopGoodsBean extends BaseParcelableBean {

    private List<CartGoodsBean> cartGoodsList;
    private String promotionName;
    private String promotionTips;
    private String promotionSn;
    private int promotionStatus;
    private String promotionTitle;

    public CartPopGoodsBean() {
    }

    public List<CartGoodsBean> getCartGoodsList() {
        return cartGoodsList;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public String getPromotionSn() {
        return promotionSn;
    }

    public int getPromotionStatus() {
        return promotionStatus;
    }

    public String getPromotionTips() {
        return promotionTips;
    }

    public String getPromotionTitle() {
        return promotionTitle;
    }

    /**
     * Refills this instance in place, reading exactly what writeToParcel wrote, in the same order
     * as the Parcel constructor.
     */
    public void readFromParcel(Parcel in) {
        this.cartGoodsList = in.createTypedArrayList(CartGoodsBean.CREATOR);
        this.promotionName = in.readString();
        this.promotionTips = in.readString();
        this.promotionSn = in.readString();
        // The status is read as a plain int between two strings, so it has no null state, and an
        // unset status is parcelled as 0.
        this.promotionStatus = in.readInt();
        this.promotionTitle = in.readString();
    }

    public void setCartGoodsList(List<CartGoodsBean> cartGoodsList) {
        this.cartGoodsList = cartGoodsList;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public void setPromotionSn(String promotionSn) {
        this.promotionSn = promotionSn;
    }

    public void setPromotionStatus(int promotionStatus) {
        this.promotionStatus = promotionStatus;
    }

    public void setPromotionTips(String promotionTips) {
        this.promotionTips = promotionTips;
    }

    public void setPromotionTitle(String promotionTitle) {
        this.promotionTitle = promotionTitle;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeTypedList(this.cartGoodsList);
        dest.writeString(this.promotionName);
        dest.writeString(this.promotionTips);
        dest.writeString(this.promotionSn);
        // Strings may be null: writeString marks a null and readString returns null for it, so no
        // default is filled in for absent text.
        dest.writeInt(this.promotionStatus);
        dest.writeString(this.promotionTitle);
    }

    public static final Parcelable.Creator<CartPopGoodsBean> CREATOR = new Parcelable.Creator<CartPopGoodsBean>() {
        @Override
        public CartPopGoodsBean createFromParcel(Parcel source) {
            return new CartPopGoodsBean(source);
        }

        @Override
        public CartPopGoodsBean[] newArray(int size) {
            return new CartPopGoodsBean[size];
        }
    };

    protected CartPopGoodsBean(Parcel in) {
        // Goods entries are rebuilt through CartGoodsBean.CREATOR, matching the typed write.
        this.cartGoodsList = in.createTypedArrayList(CartGoodsBean.CREATOR);
        this.promotionName = in.readString();
        this.promotionTips = in.readString();
        this.promotionSn = in.readString();
        this.promotionStatus = in.readInt();
        this.promotionTitle = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
