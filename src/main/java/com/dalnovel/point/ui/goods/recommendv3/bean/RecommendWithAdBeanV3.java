/*
 * Wraps one entry of a mixed recommendation feed: a type number plus optional product,
 * advertisement block, edition and keyword objects, along with an int position. It implements
 * Parcelable directly, and writeToParcel, the protected constructor and readFromParcel all use one
 * fixed field order: type, the four nested objects, then currentPosition. getType is the only
 * accessor that changes a value, replacing a null type with 0.
 */
package com.dalnovel.point.ui.goods.recommendv3.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.data.home.entity.RecommendKeyWordBean;

public class RecommendWithAdBeanV3 implements Parcelable {
    /**
     * A primitive int that starts at 0 and is set only through setCurrentPosition; it is parcelled
     * last.
     */
    private int currentPosition;

    private Integer type;

    private GoodsBean product;

    private RecommendAdsBean advertisement;

    private TopicRecommendBean edition;

    private RecommendKeyWordBean recommendKeyword;

    public RecommendAdsBean getAdvertisement() {
        return advertisement;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public TopicRecommendBean getEdition() {
        return edition;
    }

    public GoodsBean getProduct() {
        return product;
    }

    public RecommendKeyWordBean getRecommendKeyword() {
        return recommendKeyword;
    }

    public Integer getType() {
        // A null type is reported as 0, so callers can compare it without a null check; the raw
        // null is still what writeToParcel sends.
        return type == null ? 0 : type;
    }

    public void readFromParcel(Parcel in) {
        type = (Integer) in.readValue(Integer.class.getClassLoader());
        // readParcelable uses the class name that writeParcelable stored, loaded through the given
        // class loader, and a field written as null comes back as null; the four nested reads must
        // stay in write order.
        product = in.readParcelable(GoodsBean.class.getClassLoader());
        advertisement = in.readParcelable(RecommendAdsBean.class.getClassLoader());
        edition = in.readParcelable(TopicRecommendBean.class.getClassLoader());
        recommendKeyword = in.readParcelable(RecommendKeyWordBean.class.getClassLoader());
        currentPosition = in.readInt();
    }

    public void setAdvertisement(RecommendAdsBean advertisement) {
        this.advertisement = advertisement;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setEdition(TopicRecommendBean edition) {
        this.edition = edition;
    }

    public void setProduct(GoodsBean product) {
        this.product = product;
    }


    public void setRecommendKeyword(RecommendKeyWordBean recommendKeyword) {
        this.recommendKeyword = recommendKeyword;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public RecommendWithAdBeanV3() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Defines the wire order that the constructor and readFromParcel both follow; reordering
        // or inserting a write here without matching both readers shifts every later field.
        dest.writeValue(type);
        dest.writeParcelable(product, flags);
        dest.writeParcelable(advertisement, flags);
        dest.writeParcelable(edition, flags);
        dest.writeParcelable(recommendKeyword, flags);
        dest.writeInt(currentPosition);
    }

    /**
     * Same reads as readFromParcel; CREATOR below builds new instances through this constructor.
     */
    protected RecommendWithAdBeanV3(Parcel in) {
        type = (Integer) in.readValue(Integer.class.getClassLoader());
        product = in.readParcelable(GoodsBean.class.getClassLoader());
        advertisement = in.readParcelable(RecommendAdsBean.class.getClassLoader());
        edition = in.readParcelable(TopicRecommendBean.class.getClassLoader());
        recommendKeyword = in.readParcelable(RecommendKeyWordBean.class.getClassLoader());
        currentPosition = in.readInt();
    }

    public static final Creator<RecommendWithAdBeanV3> CREATOR = new Creator<RecommendWithAdBeanV3>() {
        @Override
        public RecommendWithAdBeanV3 createFromParcel(Parcel source) {
            return new RecommendWithAdBeanV3(source);
        }

        @Override
        public RecommendWithAdBeanV3[] newArray(int size) {
            return new RecommendWithAdBeanV3[size];
        }
    };
}
