/*
 * Describes one image in the goods-detail image list by its URL and its id, and carries it as a
 * Parcelable. writeToParcel and the Parcel constructor both handle imgUrl first and imgId second,
 * so the two must change together.
 */
package com.dalnovel.point.data.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

/**
 * <p>描述：商品详情page 图片列表Bean</p>
 */
public  class GoodsImageBean extends BaseParcelableBean {

    /**
     * Written first to the parcel. A null URL is read back as null.
     */
    private String imgUrl;
    private String imgId;


    public String getImgId() {
        return imgId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }


    /**
     * Rebuilds images through the protected constructor.
     * createTypedArrayList(GoodsImageBean.CREATOR) in GoodsDetailsResponse depends on this
     * creator.
     */
    public static final Parcelable.Creator<GoodsImageBean> CREATOR = new Parcelable.Creator<GoodsImageBean>() {
        @Override
        public GoodsImageBean createFromParcel(Parcel source) {
            return new GoodsImageBean(source);
        }

        @Override
        public GoodsImageBean[] newArray(int size) {
            return new GoodsImageBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes two strings in a fixed order. The constructor below reads them back in that same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgUrl);
        dest.writeString(this.imgId);
    }

    public GoodsImageBean() {
    }

    /**
     * Reads imgUrl and then imgId, mirroring writeToParcel.
     */
    protected GoodsImageBean(Parcel in) {
        this.imgUrl = in.readString();
        this.imgId = in.readString();
    }
}
