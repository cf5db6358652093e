/*
 * Pairs a wishlist and a browsing history, each a list of GoodsBean, and parcels both lists as
 * typed lists. The wishlist always precedes the history in the parcel. The protected constructor
 * used by CREATOR and readFromParcel both decode the lists with GoodsBean.CREATOR in that order.
 */
package com.dalnovel.point.data.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;
import com.dalnovel.point.data.goods.entity.GoodsBean;

import java.util.List;

/**
 * 功能描述: 浏览记录和心愿单实体
 */

public class WishlistAndHistoryBean extends BaseParcelableBean {

    private List<GoodsBean> wishlistBeans;
    private List<GoodsBean> historyBeans;

    /**
     * Stores the given list references without copying them, so later changes to the caller's
     * lists show through this bean.
     */
    public WishlistAndHistoryBean(List<GoodsBean> wishlistBeans, List<GoodsBean> historyBeans) {
        this.wishlistBeans = wishlistBeans;
        this.historyBeans = historyBeans;
    }

    public List<GoodsBean> getHistoryBeans() {
        return historyBeans;
    }

    public List<GoodsBean> getWishlistBeans() {
        return wishlistBeans;
    }

    public void readFromParcel(Parcel source) {
        this.wishlistBeans = source.createTypedArrayList(GoodsBean.CREATOR);
        this.historyBeans = source.createTypedArrayList(GoodsBean.CREATOR);
    }

    public void setHistoryBeans(List<GoodsBean> historyBeans) {
        this.historyBeans = historyBeans;
    }

    public void setWishlistBeans(List<GoodsBean> wishlistBeans) {
        this.wishlistBeans = wishlistBeans;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a count followed by each element without its class name, so the
        // reader must supply GoodsBean.CREATOR itself. A null list is written as a marker that
        // createTypedArrayList turns back into null.
        dest.writeTypedList(this.wishlistBeans);
        dest.writeTypedList(this.historyBeans);
    }

    public WishlistAndHistoryBean() {
    }

    protected WishlistAndHistoryBean(Parcel in) {
        this.wishlistBeans = in.createTypedArrayList(GoodsBean.CREATOR);
        this.historyBeans = in.createTypedArrayList(GoodsBean.CREATOR);
    }

    public static final Parcelable.Creator<WishlistAndHistoryBean> CREATOR = new Parcelable.Creator<WishlistAndHistoryBean>() {
        @Override
        public WishlistAndHistoryBean createFromParcel(Parcel source) {
            return new WishlistAndHistoryBean(source);
        }

        @Override
        public WishlistAndHistoryBean[] newArray(int size) {
            return new WishlistAndHistoryBean[size];
        }
    };

}
