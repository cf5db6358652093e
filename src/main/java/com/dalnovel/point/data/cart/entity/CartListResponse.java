/*
 * Carries one cart listing between Android components as a Parcelable: grouped promotion entries,
 * the overall money totals, goods that are no longer valid, an ad list and a confine object. The
 * Parcel constructor, readFromParcel and writeToParcel all walk the five fields in one fixed
 * order, and the Parcel stores no field names. Adding, removing or reordering a field in one of
 * them but not the other two shifts every later read.
 */
package com.dalnovel.point.data.cart.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;

import java.util.List;

public class CartListResponse extends BaseParcelableBean {

    private List<CartPopBean> popDatas;
    private CartAmountBean totalMoneyInfo;
    private List<CartGoodsBean> invalidCartGoods;
    private List<OnlinePayAdBean> adList;
    private CartConfineBean confine;

    public List<OnlinePayAdBean> getAdList() {
        return adList;
    }

    public CartConfineBean getConfine() {
        return confine;
    }

    public List<CartGoodsBean> getInvalidCartGoods() {
        return invalidCartGoods;
    }

    public List<CartPopBean> getPopDatas() {
        return popDatas;
    }

    public CartAmountBean getTotalMoneyInfo() {
        return totalMoneyInfo;
    }

    /**
     * Refills an existing instance from a Parcel, overwriting all five fields with the same steps
     * as the Parcel constructor. A list written as null comes back null, and so does a null nested
     * object.
     */
    public void readFromParcel(Parcel in) {
        this.popDatas = in.createTypedArrayList(CartPopBean.CREATOR);
        this.totalMoneyInfo = in.readParcelable(CartAmountBean.class.getClassLoader());
        this.invalidCartGoods = in.createTypedArrayList(CartGoodsBean.CREATOR);
        this.adList = in.createTypedArrayList(OnlinePayAdBean.CREATOR);
        this.confine = in.readParcelable(CartConfineBean.class.getClassLoader());
    }

    public void setAdList(List<OnlinePayAdBean> adList) {
        this.adList = adList;
    }

    public void setConfine(CartConfineBean confine) {
        this.confine = confine;
    }

    public void setInvalidCartGoods(List<CartGoodsBean> invalidCartGoods) {
        this.invalidCartGoods = invalidCartGoods;
    }

    public void setPopDatas(List<CartPopBean> popDatas) {
        this.popDatas = popDatas;
    }

    public void setTotalMoneyInfo(CartAmountBean totalMoneyInfo) {
        this.totalMoneyInfo = totalMoneyInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Typed lists are written without per-item class names, so the reader must name the
        // matching CREATOR for each list, as the constructor does.
        dest.writeTypedList(this.popDatas);
        dest.writeParcelable(this.totalMoneyInfo, i);
        dest.writeTypedList(this.invalidCartGoods);
        dest.writeTypedList(this.adList);
        dest.writeParcelable(this.confine, i);
    }

    /**
     * The platform uses this field to rebuild instances, and the Parcelable contract requires the
     * name CREATOR.
     */
    public static final Parcelable.Creator<CartListResponse> CREATOR = new Parcelable.Creator<CartListResponse>() {
        @Override
        public CartListResponse createFromParcel(Parcel source) {
            return new CartListResponse(source);
        }

        @Override
        public CartListResponse[] newArray(int size) {
            return new CartListResponse[size];
        }
    };

    public CartListResponse() {
    }

    protected CartListResponse(Parcel in) {
        this.popDatas = in.createTypedArrayList(CartPopBean.CREATOR);
        this.totalMoneyInfo = in.readParcelable(CartAmountBean.class.getClassLoader());
        this.invalidCartGoods = in.createTypedArrayList(CartGoodsBean.CREATOR);
        this.adList = in.createTypedArrayList(OnlinePayAdBean.CREATOR);
        this.confine = in.readParcelable(CartConfineBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
