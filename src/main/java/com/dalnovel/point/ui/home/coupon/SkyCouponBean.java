/*
 * Holds one coupon advertisement: its code and location id, a title, image details, the coupons it
 * offers, an aspect ratio and a two-colour gradient, and moves it across Parcels. The parcel
 * constructor, writeToParcel and readFromParcel all handle the same nine fields in one fixed
 * order. That order is the only way a reader finds each value, so adding or moving a field means
 * changing all three together.
 */
package com.dalnovel.point.ui.home.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;
import com.dalnovel.point.data.cart.entity.CouponBean;

import java.util.List;

public class SkyCouponBean extends BaseParcelableBean {
    public SkyCouponBean() {
    }

    protected SkyCouponBean(Parcel in) {
        this.adCode = in.readString();
        // readValue paired with writeValue keeps a null Integer as null, which a plain int read
        // could not.
        this.adLocId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.title = in.readString();
        this.imageDomain = in.readString();
        this.adImgUrl = in.readString();
        // Rebuilt through CouponBean.CREATOR; a list written as null comes back as null.
        this.couponInfoList = in.createTypedArrayList(CouponBean.CREATOR);
        // Like adLocId, a null ratio survives the round trip.
        this.aspectRatio = (Double) in.readValue(Double.class.getClassLoader());
        this.gradientStart = in.readString();
        this.gradientEnd = in.readString();
    }


    public static final Parcelable.Creator<SkyCouponBean> CREATOR = new Parcelable.Creator<SkyCouponBean>() {
        @Override
        public SkyCouponBean createFromParcel(Parcel source) {
            return new SkyCouponBean(source);
        }

        @Override
        public SkyCouponBean[] newArray(int size) {
            return new SkyCouponBean[size];
        }
    };

    private String adCode;
    private Integer adLocId;
    private String title;
    private String imageDomain;
    private String adImgUrl;
    /**
     * The dialog reads each entry's coupon code info to build its result.
     */
    private List<CouponBean> couponInfoList;
    /**
     * Banner height over width; the dialog skips banner sizing when this is null or converts to
     * zero.
     */
    private Double aspectRatio;
    /**
     * Parsed with Color.parseColor as the top colour of the dialog's background; the gradient is
     * used only when this and gradientEnd are both non-empty.
     */
    private String gradientStart;
    private String gradientEnd;

    public String getAdCode() {
        return adCode;
    }

    public Integer getAdLocId() {
        return adLocId;
    }

    public String getTitle() {
        return title;
    }

    public String getImageDomain() {
        return imageDomain;
    }

    public String getAdImgUrl() {
        return adImgUrl;
    }

    public List<CouponBean> getCouponInfoList() {
        return couponInfoList;
    }

    public Double getAspectRatio() {
        return aspectRatio;
    }

    public String getGradientStart() {
        return gradientStart;
    }

    public String getGradientEnd() {
        return gradientEnd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.adCode);
        // Written as a value, not an int, so that null is kept.
        dest.writeValue(this.adLocId);
        dest.writeString(this.title);
        dest.writeString(this.imageDomain);
        dest.writeString(this.adImgUrl);
        // Must stay between adImgUrl and aspectRatio to match both readers.
        dest.writeTypedList(this.couponInfoList);
        dest.writeValue(this.aspectRatio);
        dest.writeString(gradientStart);
        dest.writeString(gradientEnd);
    }

    /**
     * Fills an existing instance with the same reads as the parcel constructor, so the parcel must
     * be positioned at the start of this object's data.
     */
    public void readFromParcel(Parcel in) {
        this.adCode = in.readString();
        this.adLocId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.title = in.readString();
        this.imageDomain = in.readString();
        this.adImgUrl = in.readString();
        this.couponInfoList = in.createTypedArrayList(CouponBean.CREATOR);
        this.aspectRatio = (Double) in.readValue(Double.class.getClassLoader());
        this.gradientStart = in.readString();
        this.gradientEnd = in.readString();
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setAdLocId(Integer adLocId) {
        this.adLocId = adLocId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageDomain(String imageDomain) {
        this.imageDomain = imageDomain;
    }

    public void setAdImgUrl(String adImgUrl) {
        this.adImgUrl = adImgUrl;
    }

    public void setCouponInfoList(List<CouponBean> couponInfoList) {
        this.couponInfoList = couponInfoList;
    }

    public void setAspectRatio(Double aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setGradientStart(String gradientStart) {
        this.gradientStart = gradientStart;
    }

    public void setGradientEnd(String gradientEnd) {
        this.gradientEnd = gradientEnd;
    }
}
