/*
 * Carries an ad image address and a page address as a Parcelable. writeToParcel stores the two
 * strings, and CREATOR rebuilds the object through the protected Parcel constructor, which must
 * read them back in the same order.
 */
package com.dalnovel.point.ui.goods.gift.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

@SuppressLint("ParcelCreator")
public class AdImgUrlBean extends BaseParcelableBean {

    private String adImgUrl;
    private String pageUrl;

    public String getAdImgUrl() {
        return adImgUrl;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setAdImgUrl(String adImgUrl) {
        this.adImgUrl = adImgUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public AdImgUrlBean(){

    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.adImgUrl);
        dest.writeString(this.pageUrl);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Swapping the two reads would
     * put the page address into adImgUrl and the image address into pageUrl.
     */
    protected AdImgUrlBean(Parcel in) {
        this.adImgUrl = in.readString();
        this.pageUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AdImgUrlBean> CREATOR = new Parcelable.Creator<AdImgUrlBean>() {
        @Override
        public AdImgUrlBean createFromParcel(Parcel source) {
            return new AdImgUrlBean(source);
        }

        @Override
        public AdImgUrlBean[] newArray(int size) {
            return new AdImgUrlBean[size];
        }
    };
}
