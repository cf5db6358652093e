package com.dalnovel.point.ui.cart.checkout.model;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.data.cart.entity.CartGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Checkout input passed to screens: cart record ids, the goods to show and an optional currency
 * symbol. Parcel order is the superclass fields, then recIdList, then goodsList, then currencySymbol.
 */
public class CheckoutViewParams extends ViewParamsModel {
    private List<Long> recIdList;
    private List<CartGoodsBean> goodsList;
    private String currencySymbol;

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public List<CartGoodsBean> getGoodsList() {
        return goodsList;
    }

    public List<Long> getRecIdList() {
        return recIdList;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setGoodsList(List<CartGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setRecIdList(List<Long> recIdList) {
        this.recIdList = recIdList;
    }

    public CheckoutViewParams(List<Long> recIdList, List<CartGoodsBean> goodsList) {
        this.recIdList = recIdList;
        this.goodsList = goodsList;
    }
    public CheckoutViewParams(List<Long> recIdList, List<CartGoodsBean> goodsList, String currencySymbol) {
        this.recIdList = recIdList;
        this.goodsList = goodsList;
        this.currencySymbol = currencySymbol;
    }

    public CheckoutViewParams() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them. Both lists start as empty
     * ArrayLists, so after unparceling they are never null even if nothing is read into them.
     */
    protected CheckoutViewParams(Parcel in) {
        super(in);
        recIdList = new ArrayList<>();
        goodsList = new ArrayList<>();
        in.readList(recIdList, Long.class.getClassLoader());
        // goodsList is read only on Android Q and above, matching the write side. Below Q, an
        // unparceled instance always has an empty goodsList. currencySymbol is read last.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            in.readParcelableList(goodsList, CartGoodsBean.class.getClassLoader());
        }
        currencySymbol = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(recIdList);
        // This guard must stay identical to the one in the Parcel constructor, or the reader would
        // consume bytes the writer never wrote.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dest.writeParcelableList(goodsList, flags);
        }
        dest.writeString(currencySymbol);
    }

    public static final Parcelable.Creator<CheckoutViewParams> CREATOR = new Parcelable.Creator<CheckoutViewParams>() {
        @Override
        public CheckoutViewParams createFromParcel(Parcel in) {
            return new CheckoutViewParams(in);
        }

        @Override
        public CheckoutViewParams[] newArray(int size) {
            return new CheckoutViewParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


}
