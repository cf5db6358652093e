/*
 * Holds one advertisement for the online payment result screen as a Parcelable, so it can travel
 * in Intents and Bundles. Setters fill the fields. writeToParcel and the protected Parcel
 * constructor then copy them in one fixed order, which both must keep in step. The getters return
 * fields as stored, except getAdLocId, which passes through NumberUtils2.toInt, and
 * getDisplayTitle, which picks between the two title fields.
 */
package com.dalnovel.point.ui.cart.onlinepaystatus.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.StringUtils;
import com.dalnovel.base.base.entity.bean.BaseParcelableBean;
import com.dalnovel.point.NumberUtils2;

/**
 * 在线支付结果广告实体
 */
public class OnlinePayAdBean extends BaseParcelableBean {


    /**
     * Android uses this creator to rebuild instances; createFromParcel delegates to the protected
     * Parcel constructor, so that constructor must read exactly what writeToParcel wrote.
     */
    public static final Parcelable.Creator<OnlinePayAdBean> CREATOR = new Parcelable.Creator<OnlinePayAdBean>() {
        @Override
        public OnlinePayAdBean[] newArray(int size) {
            return new OnlinePayAdBean[size];
        }

        @Override
        public OnlinePayAdBean createFromParcel(Parcel source) {
            return new OnlinePayAdBean(source);
        }
    };
    private String adImgUrl;
    private String pageUrl;
    private String title;
    private String pageTitle;
    /**
     * Boxed so that a missing ratio can stay null; it is parceled with writeValue/readValue rather
     * than writeDouble for that reason.
     */
    private Double aspectRatio;
    private String code;
    private int exposureFlag;
    private Integer adLocId;

    public OnlinePayAdBean() {
    }

    public String getAdImgUrl() {
        return adImgUrl;
    }

    /**
     * Returns the stored id after NumberUtils2.toInt rather than the raw field, so callers see
     * whatever that helper makes of the Integer, including a null one.
     */
    public Integer getAdLocId() {
        return NumberUtils2.toInt(adLocId);
    }

    public Double getAspectRatio() {
        return aspectRatio;
    }

    public String getCode() {
        return code;
    }

    /**
     * Prefers pageTitle and falls back to title when pageTitle is null or has length zero; for
     * example pageTitle null and title "Sale" gives "Sale".
     */
    public String getDisplayTitle() {
        return StringUtils.isEmpty(pageTitle) ? title : pageTitle;
    }

    public int getExposureFlag() {
        return exposureFlag;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getTitle() {
        return title;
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

    public void setCode(String code) {
        this.code = code;
    }

    public void setExposureFlag(int exposureFlag) {
        this.exposureFlag = exposureFlag;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.adImgUrl);
        dest.writeString(this.pageUrl);
        dest.writeString(this.title);
        dest.writeString(this.pageTitle);
        // writeValue tags the value with its type, which lets a null Double or Integer round-trip;
        // the reader must use readValue and cast back.
        dest.writeValue(this.aspectRatio);
        dest.writeString(this.code);
        dest.writeInt(this.exposureFlag);
        dest.writeValue(this.adLocId);
    }

    /**
     * Reads in the same order writeToParcel writes; adding a field means adding it at the same
     * position in both methods or every later field shifts.
     */
    protected OnlinePayAdBean(Parcel in) {
        this.adImgUrl = in.readString();
        this.pageUrl = in.readString();
        this.title = in.readString();
        this.pageTitle = in.readString();
        this.aspectRatio = (Double) in.readValue(Double.class.getClassLoader());
        this.code = in.readString();
        this.exposureFlag = in.readInt();
        this.adLocId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Zero because no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
