/*
 * Describes one recommended product for the home screen (id, name, image, promotion and shop
 * prices, sales count, wish flag and count), tagged with a type string. writeToParcel and the
 * protected constructor used by CREATOR share one field order. In that order type comes after
 * saleCnt rather than in declaration order, and the reader follows the same position.
 */
package com.dalnovel.point.data.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class HomeRecommendGoodsBean extends BaseParcelableBean{
    
    /**
     * The default tag for instances built with the no-argument constructor. setType or a parcel
     * read replaces it, and a parcel can restore null here.
     */
    private String type = "goodsRecommendGoods";
    /** 商品id */
    private long goodsId;
    /** 商品名字 */
    private String goodsName;
    /** 原图地址 */
    private String imageUrl;
    /** 促销价格 */
    private double promotePrice;
    /** 本店价 */
    private double shopPrice;
    /** 销量 */
    private int saleCnt;
    private boolean wish;
    private int wishCnt;
    
    public long getGoodsId() {
        return goodsId;
    }
    
    public String getGoodsName() {
        return goodsName;
    }
    
    public String getImageUrl() {
        return imageUrl;
    }
    
    public double getPromotePrice() {
        return promotePrice;
    }
    
    public int getSaleCnt() {
        return saleCnt;
    }
    
    public double getShopPrice() {
        return shopPrice;
    }
    
    public String getType() {
        return type;
    }
    
    public int getWishCnt() {
        return wishCnt;
    }
    
    public boolean isWish() {
        return wish;
    }
    
    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }
    
    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
    
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    
    public void setPromotePrice(double promotePrice) {
        this.promotePrice = promotePrice;
    }
    
    public void setSaleCnt(int saleCnt) {
        this.saleCnt = saleCnt;
    }
    
    public void setShopPrice(double shopPrice) {
        this.shopPrice = shopPrice;
    }
    
    public void setType(String type) {
        this.type = type;
    }
    
    public void setWish(boolean wish) {
        this.wish = wish;
    }
    
    public void setWishCnt(int wishCnt) {
        this.wishCnt = wishCnt;
    }
    
    public HomeRecommendGoodsBean() {
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor depends on this exact sequence: a long, two strings, two doubles, an
        // int, a string, a byte and an int. Inserting a field in the middle on only one side
        // shifts every later value.
        dest.writeLong(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeString(this.imageUrl);
        dest.writeDouble(this.promotePrice);
        dest.writeDouble(this.shopPrice);
        dest.writeInt(this.saleCnt);
        dest.writeString(this.type);
        // wish is encoded as one byte, with true written as 1 and false as 0.
        dest.writeByte(this.wish ? (byte) 1 : (byte) 0);
        dest.writeInt(this.wishCnt);
    }
    
    protected HomeRecommendGoodsBean(Parcel in) {
        this.goodsId = in.readLong();
        this.goodsName = in.readString();
        this.imageUrl = in.readString();
        this.promotePrice = in.readDouble();
        this.shopPrice = in.readDouble();
        this.saleCnt = in.readInt();
        this.type = in.readString();
        // Any non-zero byte decodes as true, so 1 gives true and 0 gives false, matching the
        // encoding in writeToParcel.
        this.wish = in.readByte() != 0;
        this.wishCnt = in.readInt();
    }
    
    public static final Parcelable.Creator<HomeRecommendGoodsBean> CREATOR = new Parcelable.Creator<HomeRecommendGoodsBean>() {
        @Override
        public HomeRecommendGoodsBean createFromParcel(Parcel source) {
            return new HomeRecommendGoodsBean(source);
        }
        
        @Override
        public HomeRecommendGoodsBean[] newArray(int size) {
            return new HomeRecommendGoodsBean[size];
        }
    };
}
