/*
 * Groups an optional integer recommendation location with a list of OnlinePayAdBean entries and
 * carries both across Android components as a Parcelable. The constructor and readFromParcel read
 * what writeToParcel writes, in the same order.
 */
package com.dalnovel.point.ui.goods.recommendv3.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;

import java.util.List;

public class RecommendAdsBean extends BaseParcelableBean {
    private Integer recommendLocation;

    private List<OnlinePayAdBean> adCommonVOList;

    public Integer getRecommendLocation() {
        return recommendLocation;
    }

    public List<OnlinePayAdBean> getAdCommonVOList() {
        return adCommonVOList;
    }

    public void readFromParcel(Parcel in) {
        recommendLocation = (Integer) in.readValue(Integer.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given a null list, so a
        // missing list stays null after the round trip instead of becoming empty.
        adCommonVOList = in.createTypedArrayList(OnlinePayAdBean.CREATOR);
    }

    public void setAdCommonVOList(List<OnlinePayAdBean> adCommonVOList) {
        this.adCommonVOList = adCommonVOList;
    }

    public void setRecommendLocation(Integer recommendLocation) {
        this.recommendLocation = recommendLocation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(recommendLocation);
        // Each element is written without its class name, so the reader needs
        // OnlinePayAdBean.CREATOR, and every element must be written and read as an
        // OnlinePayAdBean.
        dest.writeTypedList(adCommonVOList);
    }

    public RecommendAdsBean() {

    }

    /**
     * Mirrors readFromParcel; both must follow the two-step order of writeToParcel.
     */
    protected RecommendAdsBean(Parcel in) {
        recommendLocation = (Integer) in.readValue(Integer.class.getClassLoader());
        adCommonVOList = in.createTypedArrayList(OnlinePayAdBean.CREATOR);
    }

    public static final Parcelable.Creator<RecommendAdsBean> CREATOR = new Parcelable.Creator<RecommendAdsBean>() {
        @Override
        public RecommendAdsBean createFromParcel(Parcel source) {
            return new RecommendAdsBean(source);
        }

        @Override
        public RecommendAdsBean[] newArray(int size) {
            return new RecommendAdsBean[size];
        }
    };
}
