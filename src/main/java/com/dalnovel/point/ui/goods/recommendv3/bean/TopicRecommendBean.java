/*
 * Holds one curated edition block: an optional id, display strings such as colour, title, image
 * and page address, an aspect ratio, a location number, a list of GoodsBean products, an exposure
 * flag, an ad location id and a carousel flag. Several getters turn a null boxed value into a
 * default: 0 for editionId and adLocId, false for carousel. The same object is passed as a
 * Parcelable, and writeToParcel, the protected constructor and readFromParcel must all follow one
 * twelve-field order.
 */
package com.dalnovel.point.ui.goods.recommendv3.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;
import com.dalnovel.point.data.goods.entity.GoodsBean;

import java.util.List;

/**
 * 编辑精选
 */
public class TopicRecommendBean extends BaseParcelableBean {

    private Integer editionId;

    private String bgColor;

    private String title;

    private String adImgUrl;

    private String imageDomain;

    private String pageUrl;

    /**
     * Boxed, so it can be null; getAspectRatio returns it unchanged, and a caller that unboxes it
     * must check for null first.
     */
    private Double aspectRatio;

    /**
     * A primitive int, so it is 0 unless set, and it is written with writeInt, not writeValue.
     */
    private int recommendLocation;

    private List<GoodsBean> productList;

    /**
     * Changed only through setExposed and carried through the parcel as a single byte, so the flag
     * survives when the bean is passed on.
     */
    private boolean isExposed;

    private Integer adLocId;

    /**
     * Boxed Boolean kept as null, true or false; getCarousel below treats null as false, while
     * writeToParcel sends the raw null.
     */
    private Boolean carousel;

    public String getAdImgUrl() {
        return adImgUrl;
    }

    public int getAdLocId() {
        // Unboxes to a primitive int and returns 0 for a null id, so callers never see null here.
        return adLocId == null ? 0 : adLocId;
    }

    public Double getAspectRatio() {
        return aspectRatio;
    }

    public String getBgColor() {
        return bgColor;
    }

    public Integer getEditionId() {
        // Declared as Integer but never returns null: a null id becomes 0.
        return editionId == null ? 0 : editionId;
    }

    public String getImageDomain() {
        return imageDomain;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public List<GoodsBean> getProductList() {
        return productList;
    }

    public int getRecommendLocation() {
        return recommendLocation;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExposed() {
        return isExposed;
    }

    public void readFromParcel(Parcel in) {
        editionId = (Integer) in.readValue(Integer.class.getClassLoader());
        bgColor = in.readString();
        title = in.readString();
        adImgUrl = in.readString();
        imageDomain = in.readString();
        pageUrl = in.readString();
        aspectRatio = (Double) in.readValue(Double.class.getClassLoader());
        recommendLocation = in.readInt();
        productList = in.createTypedArrayList(GoodsBean.CREATOR);
        // The boolean was written as byte 1 or 0, so any nonzero byte reads back as true.
        isExposed = in.readByte() != 0;
        adLocId = (Integer) in.readValue(Integer.class.getClassLoader());
        carousel = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public void setAdImgUrl(String adImgUrl) {
        this.adImgUrl = adImgUrl;
    }

    public void setAdLocId(Integer adLocId) {
        this.adLocId = adLocId;
    }

    public void setAspectRatio(Double aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setCarousel(Boolean carousel) {
        this.carousel = carousel;
    }

    public boolean getCarousel() {
        // The null check comes before unboxing, so a carousel value that was never set returns
        // false instead of throwing.
        return carousel != null && carousel;
    }

    public void setEditionId(Integer editionId) {
        this.editionId = editionId;
    }

    public void setExposed(boolean exposed) {
        isExposed = exposed;
    }

    public void setImageDomain(String imageDomain) {
        this.imageDomain = imageDomain;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setProductList(List<GoodsBean> productList) {
        this.productList = productList;
    }

    public void setRecommendLocation(int recommendLocation) {
        this.recommendLocation = recommendLocation;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order for the parcel: editionId, four strings, pageUrl, aspectRatio,
        // recommendLocation, productList, isExposed, adLocId, carousel. Boxed fields use
        // writeValue so nulls survive the round trip.
        dest.writeValue(editionId);
        dest.writeString(bgColor);
        dest.writeString(title);
        dest.writeString(adImgUrl);
        dest.writeString(imageDomain);
        dest.writeString(pageUrl);
        dest.writeValue(aspectRatio);
        dest.writeInt(recommendLocation);
        // Elements are written without class names, so the readers rebuild them with
        // GoodsBean.CREATOR; a null list reads back as null.
        dest.writeTypedList(productList);
        dest.writeByte(isExposed ? (byte) 1 : (byte) 0);
        dest.writeValue(adLocId);
        // Written last, so both readers take it last; a new field appended here must also be
        // appended at the end of both readers.
        dest.writeValue(carousel);
    }

    public TopicRecommendBean() {

    }

    /**
     * Duplicates readFromParcel step for step; CREATOR builds new instances through this
     * constructor, so a change to the order must be made in both.
     */
    protected TopicRecommendBean(Parcel in) {
        editionId = (Integer) in.readValue(Integer.class.getClassLoader());
        bgColor = in.readString();
        title = in.readString();
        adImgUrl = in.readString();
        imageDomain = in.readString();
        pageUrl = in.readString();
        aspectRatio = (Double) in.readValue(Double.class.getClassLoader());
        recommendLocation = in.readInt();
        productList = in.createTypedArrayList(GoodsBean.CREATOR);
        isExposed = in.readByte() != 0;
        adLocId = (Integer) in.readValue(Integer.class.getClassLoader());
        carousel = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<TopicRecommendBean> CREATOR = new Parcelable.Creator<TopicRecommendBean>() {
        @Override
        public TopicRecommendBean createFromParcel(Parcel source) {
            return new TopicRecommendBean(source);
        }

        @Override
        public TopicRecommendBean[] newArray(int size) {
            return new TopicRecommendBean[size];
        }
    };
}
