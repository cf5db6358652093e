/*
 * Parcelable screen parameters bundling a list of order goods, an integer type and a currency
 * symbol on top of the ViewParamsModel base data. Callers fill it through the setters.
 * writeToParcel writes the base part, the list, the type and the symbol, and the Parcel
 * constructor used by CREATOR reads them back in that same sequence.
 */
package com.dalnovel.point.ui.account.order.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.data.account.entity.OrderGoodsBean;

import java.util.List;

public class OrderGoodsViewParamModel extends ViewParamsModel {

    private List<OrderGoodsBean> goodsBeanList;
    /**
     * Integer flag passed through unchanged; nothing inside this class interprets its value.
     */
    private int type;
    private String currencySymbol;

    public OrderGoodsViewParamModel() {
    }

    /**
     * Read order mirrors writeToParcel: base fields, the goods list via OrderGoodsBean.CREATOR,
     * type, then symbol. A null list written by writeTypedList comes back as null.
     */
    protected OrderGoodsViewParamModel(Parcel in) {
        super(in);
        this.goodsBeanList = in.createTypedArrayList(OrderGoodsBean.CREATOR);
        this.type = in.readInt();
        this.currencySymbol = in.readString();
    }


    public List<OrderGoodsBean> getGoodsBeanList() {
        return goodsBeanList;
    }

    public int getType() {
        return type;
    }

    public String getCurrencySymbol(){
        return currencySymbol;
    }

    public void setCurrencySymbol(String symbol){
        this.currencySymbol = symbol;
    }

    public void setGoodsBeanList(List<OrderGoodsBean> goodsBeanList) {
        this.goodsBeanList = goodsBeanList;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.goodsBeanList);
        dest.writeInt(this.type);
        dest.writeString(this.currencySymbol);
    }

    public void readFromParcel(Parcel source) {
        this.goodsBeanList = source.createTypedArrayList(OrderGoodsBean.CREATOR);
        this.currencySymbol = source.readString();
    }

    public static final Parcelable.Creator<OrderGoodsViewParamModel> CREATOR = new Parcelable.Creator<OrderGoodsViewParamModel>() {
        @Override
        public OrderGoodsViewParamModel createFromParcel(Parcel source) {
            return new OrderGoodsViewParamModel(source);
        }

        @Override
        public OrderGoodsViewParamModel[] newArray(int size) {
            return new OrderGoodsViewParamModel[size];
        }
    };
}
