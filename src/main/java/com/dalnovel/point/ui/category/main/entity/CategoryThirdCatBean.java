/*
 * Holds a simple item with an id, a title, an image link, a page link and a page title, and
 * carries it through a Parcel. writeToParcel and the Parcel constructor share one order: recId,
 * then title, imgUrl, pageUrl and pageTitle. Unlike CategoryThirdBean and CategoryThirdChildBean,
 * it has no display-title fallback, so callers choose between title and pageTitle themselves.
 */
package com.dalnovel.point.ui.category.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class CategoryThirdCatBean extends BaseParcelableBean {
    private int recId;
    private String title;
    private String imgUrl;
    private String pageUrl;
    private String pageTitle;

    public CategoryThirdCatBean() {
    }

    /**
     * Must read the five values in the order writeToParcel writes them; any of the four Strings
     * comes back null if it was null when written.
     */
    public CategoryThirdCatBean(Parcel parcel) {
        this.recId = parcel.readInt();
        this.title = parcel.readString();
        this.imgUrl = parcel.readString();
        this.pageUrl = parcel.readString();
        this.pageTitle = parcel.readString();
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public int getRecId() {
        return recId;
    }

    public String getTitle() {
        return title;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setRecId(int recId) {
        this.recId = recId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.recId);
        dest.writeString(this.title);
        dest.writeString(this.imgUrl);
        dest.writeString(this.pageUrl);
        dest.writeString(this.pageTitle);
    }

    /**
     * newArray only allocates an array of the given size with null elements; createFromParcel
     * fills in the elements.
     */
    public static final Parcelable.Creator<CategoryThirdCatBean> CREATOR = new Parcelable.Creator<CategoryThirdCatBean>() {
        @Override
        public CategoryThirdCatBean createFromParcel(Parcel parcel) {
            return new CategoryThirdCatBean(parcel);
        }

        @Override
        public CategoryThirdCatBean[] newArray(int size) {
            return new CategoryThirdCatBean[size];
        }
    };
}
