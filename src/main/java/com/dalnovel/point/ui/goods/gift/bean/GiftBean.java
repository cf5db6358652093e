/*
 * Collects the gift page payload and parcels it: a list of OnlinePayAdBean ads, a list of
 * CouponInfoBean coupons and two integer fields. The lists are written with writeTypedList and
 * read back with readTypedList using each element type's CREATOR. Both element classes must
 * therefore stay Parcelable with matching creators, and the two ints must follow the lists in both
 * directions.
 */
package com.dalnovel.point.ui.goods.gift.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ParcelCreator")
public class GiftBean extends BaseParcelableBean {


    private List<OnlinePayAdBean> adImgUrlList;
    private List<CouponInfoBean> couponInfo;
    private int status;
    private int isNew;

    public List<OnlinePayAdBean> getAdImgUrlList() {
        return adImgUrlList;
    }

    public List<CouponInfoBean> getCouponInfo() {
        return couponInfo;
    }

    public int getIsNew() {
        return isNew;
    }

    public int getStatus() {
        return status;
    }

    public void setAdImgUrlList(List<OnlinePayAdBean> adImgUrlList) {
        this.adImgUrlList = adImgUrlList;
    }

    public void setCouponInfo(List<CouponInfoBean> couponInfo) {
        this.couponInfo = couponInfo;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public GiftBean(){

    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.adImgUrlList);
        dest.writeTypedList(this.couponInfo);
        // The two ints come after both lists, matching the read order in the Parcel constructor.
        dest.writeInt(this.status);
        dest.writeInt(this.isNew);
    }

    /**
     * readTypedList fills an existing list instead of returning one, so both lists must exist
     * before the reads. The fields are still null when this constructor runs, so each check
     * allocates a fresh list. As a result, neither list field is null after unparcelling.
     */
    public GiftBean(Parcel in) {
        if(adImgUrlList == null){
            adImgUrlList = new ArrayList<>();
        }
        in.readTypedList(this.adImgUrlList, OnlinePayAdBean.CREATOR);
        if(couponInfo == null){
            couponInfo = new ArrayList<>();
        }
        in.readTypedList(this.couponInfo, CouponInfoBean.CREATOR);
        this.status = in.readInt();
        this.isNew = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GiftBean> CREATOR = new Parcelable.Creator<GiftBean>() {
        @Override
        public GiftBean createFromParcel(Parcel source) {
            return new GiftBean(source);
        }

        @Override
        public GiftBean[] newArray(int size) {
            return new GiftBean[size];
        }
    };
}
