/*
 * Represents a video entry for a multi-type list built on com.chad.library's MultiItemEntity. The
 * constructor sets the URL and the flag, and that flag is also the item type the adapter uses to
 * choose a layout. The cover URL and the main-picture width and height are filled in afterwards
 * through setters. Unlike the other entities here, this class is not Parcelable.
 */
package com.dalnovel.point.data.goods.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * <p>描述：详情视频</p>
 */
public class GoodsVideoMultiItem implements MultiItemEntity{

    private String url;

    /**
     * getItemType returns this value unchanged, so it selects the view type for this entry.
     */
    private int flag;
    /**
     * 封面图片 URL
     */
    private String coverUrl;

    /**
     * This field is boxed and stays null until its setter runs, since the constructor does not set
     * it.
     */
    private Integer goodsMainPicWidth;

    private Integer goodsMainPicHeight;

    /**
     * Sets only the URL and the flag. The cover URL and both picture sizes start out null.
     */
    public GoodsVideoMultiItem(String url,int flag){
        this.url=url;
        this.flag=flag;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getFlag() {
        return flag;
    }

    public Integer getGoodsMainPicHeight() {
        return goodsMainPicHeight;
    }

    public Integer getGoodsMainPicWidth() {
        return goodsMainPicWidth;
    }

    /**
     * The multi-type adapter calls this to choose the holder for this row. It returns the flag
     * passed to the constructor.
     */
    @Override
    public int getItemType() {
        return flag;
    }

    public String getUrl() {
        return url;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setGoodsMainPicHeight(Integer goodsMainPicHeight) {
        this.goodsMainPicHeight = goodsMainPicHeight;
    }

    public void setGoodsMainPicWidth(Integer goodsMainPicWidth) {
        this.goodsMainPicWidth = goodsMainPicWidth;
    }
}
