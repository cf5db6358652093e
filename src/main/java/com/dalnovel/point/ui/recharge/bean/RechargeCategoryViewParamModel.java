/*
 * Screen parameters for a recharge category view: category id, icon URL, title, goods id, currency
 * and haGoId. The constructors set the id alone or with the icon, leaving the other values null or
 * 0 until setters run. It travels as a Parcelable whose layout after the parent fields is catId,
 * iconUrl, title, goodsId, currency, haGoId.
 */
package com.dalnovel.point.ui.recharge.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class RechargeCategoryViewParamModel extends ViewParamsModel {
    public static final Parcelable.Creator<RechargeCategoryViewParamModel> CREATOR = new Parcelable.Creator<RechargeCategoryViewParamModel>() {

        @Override
        public RechargeCategoryViewParamModel createFromParcel(Parcel parcel) {
            return new RechargeCategoryViewParamModel(parcel);
        }

        @Override
        public RechargeCategoryViewParamModel[] newArray(int size) {
            return new RechargeCategoryViewParamModel[size];
        }
    };
    private int catId;
    private String currency;
    /**
     * A primitive long, so an unset goods id is 0 rather than null, and it is written with
     * writeLong.
     */
    private long goodsId;
    private String haGoId;
    private String iconUrl;
    private String title;

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCatId() {
        return this.catId;
    }

    public String getCurrency() {
        return this.currency;
    }

    public long getGoodsId() {
        return this.goodsId;
    }

    public String getHaGoId() {
        return this.haGoId;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Reads the same six fields in write order but not the parent fields, so it only fits a parcel
     * already past them.
     */
    public void readFromParcel(Parcel parcel) {
        this.catId = parcel.readInt();
        this.iconUrl = parcel.readString();
        this.title = parcel.readString();
        this.goodsId = parcel.readLong();
        this.currency = parcel.readString();
        this.haGoId = parcel.readString();
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setHaGoId(String haGoId) {
        this.haGoId = haGoId;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // After the parent fields come an int, two strings, a long and two more strings. They must
        // be read back with matching calls, since reading a long where a string was written shifts
        // every later field.
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.catId);
        parcel.writeString(this.iconUrl);
        parcel.writeString(this.title);
        parcel.writeLong(this.goodsId);
        parcel.writeString(this.currency);
        parcel.writeString(this.haGoId);
    }

    /**
     * Title, goodsId, currency and haGoId keep their defaults of null or 0.
     */
    public RechargeCategoryViewParamModel(int catId, String iconUrl) {
        this.catId = catId;
        this.iconUrl = iconUrl;
    }

    public RechargeCategoryViewParamModel(int catId) {
        this.catId = catId;
    }

    public RechargeCategoryViewParamModel() {
    }

    /**
     * super(parcel) must run before these reads to consume the parent fields.
     */
    protected RechargeCategoryViewParamModel(Parcel parcel) {
        super(parcel);
        this.catId = parcel.readInt();
        this.iconUrl = parcel.readString();
        this.title = parcel.readString();
        this.goodsId = parcel.readLong();
        this.currency = parcel.readString();
        this.haGoId = parcel.readString();
    }
}
