/*
 * Holds what the SMS code dialog is opened with and moves it through a Parcel. The constructor
 * fixes country, number and signOrRegister. verifyType and the two lists are filled by setters
 * afterwards and stay 0 and empty when not set. writeToParcel and the Parcel constructor must
 * handle the parent's fields and then these six fields in the same order.
 */
package com.dalnovel.point.widget.dialog.sms.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.data.account.entity.CountryConfigBean;
import com.dalnovel.point.data.cart.entity.CartGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * What the SMS code dialog needs: the phone number and its country, whether the user signs in
 * or registers, the kind of verification, and, when opened from checkout, the cart lines to
 * order after logging in.
 */
public class SendSmsViewParams extends ViewParamsModel {
    private CountryConfigBean countryConfigBean;
    private String phoneNumber;
    private int signOrRegister;
    private int verifyType;
    /**
     * Both lists start as empty ArrayLists because the Parcel constructor fills these existing
     * lists instead of creating new ones.
     */
    private List<Long> recIdList = new ArrayList<>();
    private List<CartGoodsBean> goodsList = new ArrayList<>();

    public SendSmsViewParams(CountryConfigBean countryConfigBean, String phoneNumber, int signOrRegister) {
        this.countryConfigBean = countryConfigBean;
        this.phoneNumber = phoneNumber;
        this.signOrRegister = signOrRegister;
    }

    public CountryConfigBean getCountryConfigBean() {
        return countryConfigBean;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getSignOrRegister() {
        return signOrRegister;
    }

    public int getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }

    public List<Long> getRecIdList() {
        return recIdList;
    }

    public void setRecIdList(List<Long> recIdList) {
        this.recIdList = recIdList;
    }

    public List<CartGoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<CartGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable also records the class, so reading needs a class loader that can find
        // CountryConfigBean, which is given below.
        dest.writeParcelable(countryConfigBean, flags);
        dest.writeString(phoneNumber);
        dest.writeInt(signOrRegister);
        dest.writeInt(verifyType);
        dest.writeList(recIdList);
        // writeTypedList writes no class names, so the reader needs CartGoodsBean.CREATOR to
        // rebuild each line. recIdList, written with writeList, is read back with Long's class
        // loader.
        dest.writeTypedList(goodsList);
    }

    protected SendSmsViewParams(Parcel in) {
        super(in);
        countryConfigBean = in.readParcelable(CountryConfigBean.class.getClassLoader());
        phoneNumber = in.readString();
        signOrRegister = in.readInt();
        verifyType = in.readInt();
        // readList and readTypedList fill the lists the field initializers created; these already
        // exist when this constructor body runs.
        in.readList(recIdList, Long.class.getClassLoader());
        in.readTypedList(goodsList, CartGoodsBean.CREATOR);
    }

    public static final Parcelable.Creator<SendSmsViewParams> CREATOR = new Parcelable.Creator<SendSmsViewParams>() {
        @Override
        public SendSmsViewParams createFromParcel(Parcel source) {
            return new SendSmsViewParams(source);
        }

        @Override
        public SendSmsViewParams[] newArray(int size) {
            return new SendSmsViewParams[size];
        }
    };
}
