/*
 * Holds the product data for one entry of a ranking list: names, images, currency, discount,
 * promotion entries, tag, video info, rank and image size, on top of what BaseGoodsBean carries.
 * For a Parcel, writeToParcel first lets the superclass write its fields and then appends this
 * class's fields. The protected Parcel constructor reads them back in the same order after
 * super(in). readFromParcel repeats the same field reads without the superclass step. Any new
 * parcelled field has to go at the same position in all three methods.
 */
package com.dalnovel.point.data.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * desc : 排行商品信息
 */
public class TopRankingGoodsBean extends BaseGoodsBean {

    private String currency;
    private String productName;
    private int promoteType;
    private String productThumb;
    private String productImg;
    private String originalImg;
    private long createTime;
    private double discount;
    private List<PromotionBean> promotionInfos;
    private CustomizeTagBean productTag;
    private GoodVideoUrlBean productVideoInfo;
    private String queryContent;
    private String sid;
    private int rank;//排行榜排名
    /**
     * Serialized as a single byte, 1 for true and 0 for false.
     */
    private boolean isMayBeYouLike;
    /**
     * 商品图片宽度
     */
    private Integer goodsMainPicWidth;
    /**
     * 商品图片高度
     */
    private Integer goodsMainPicHeight;
    private String productTranName;
    /**
     * saleNum and rankId are kept only in memory: no parcel method here writes or reads them, so
     * an instance rebuilt from a parcel holds 0 for both.
     */
    private int saleNum;//售卖量
    private int rankId;

    public TopRankingGoodsBean() {
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCurrency() {
        return currency;
    }

    public double getDiscount() {
        return discount;
    }

    public Integer getGoodsMainPicHeight() {
        return goodsMainPicHeight;
    }

    public Integer getGoodsMainPicWidth() {
        return goodsMainPicWidth;
    }

    public String getOriginalImg() {
        return originalImg;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getProductName() {
        return productName;
    }

    public CustomizeTagBean getProductTag() {
        return productTag;
    }

    public String getProductThumb() {
        return productThumb;
    }

    public String getProductTranName() {
        return productTranName;
    }

    public GoodVideoUrlBean getProductVideoInfo() {
        return productVideoInfo;
    }

    public int getPromoteType() {
        return promoteType;
    }

    public List<PromotionBean> getPromotionInfos() {
        return promotionInfos;
    }

    public String getQueryContent() {
        return queryContent;
    }

    public int getRank() {
        return rank;
    }

    public int getRankId() {
        return rankId;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public String getSid() {
        return sid;
    }

    public boolean isMayBeYouLike() {
        return isMayBeYouLike;
    }

    /**
     * Fills this existing object instead of creating a new one. Its reads match the constructor
     * from currency onward but skip the superclass fields, so the parcel must already be
     * positioned at the currency string.
     */
    public void readFromParcel(Parcel in) {
        this.currency = in.readString();
        this.productName = in.readString();
        this.promoteType = in.readInt();
        this.productThumb = in.readString();
        this.productImg = in.readString();
        this.originalImg = in.readString();
        this.createTime = in.readLong();
        this.discount = in.readDouble();
        // Returns null when a null list was written (count -1), and otherwise a new ArrayList
        // whose items are built through PromotionBean.CREATOR.
        this.promotionInfos = in.createTypedArrayList(PromotionBean.CREATOR);
        // readParcelable reads the class name that writeParcelable stored and loads it with the
        // given class loader. A null tag or null video info comes back as null.
        this.productTag = in.readParcelable(CustomizeTagBean.class.getClassLoader());
        this.productVideoInfo= in.readParcelable(GoodVideoUrlBean.class.getClassLoader());
        this.queryContent = in.readString();
        this.sid = in.readString();
        this.rank = in.readInt();
        this.isMayBeYouLike = in.readByte() != 0;
        // readValue returns the boxed value or null, so an unknown width stays null instead of
        // turning into 0. writeValue stores a type tag before the int, which is why it has to pair
        // with readValue and not readInt.
        this.goodsMainPicWidth = (Integer) in.readValue(Integer.class.getClassLoader());
        this.goodsMainPicHeight = (Integer) in.readValue(Integer.class.getClassLoader());
        this.productTranName = in.readString();
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setGoodsMainPicHeight(Integer goodsMainPicHeight) {
        this.goodsMainPicHeight = goodsMainPicHeight;
    }

    public void setGoodsMainPicWidth(Integer goodsMainPicWidth) {
        this.goodsMainPicWidth = goodsMainPicWidth;
    }

    public void setMayBeYouLike(boolean mayBeYouLike) {
        isMayBeYouLike = mayBeYouLike;
    }

    public void setOriginalImg(String originalImg) {
        this.originalImg = originalImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductTag(CustomizeTagBean productTag) {
        this.productTag = productTag;
    }

    public void setProductThumb(String productThumb) {
        this.productThumb = productThumb;
    }

    public void setProductTranName(String productTranName) {
        this.productTranName = productTranName;
    }

    public void setProductVideoInfo(GoodVideoUrlBean productVideoInfo) {
        this.productVideoInfo = productVideoInfo;
    }

    public void setPromoteType(int promoteType) {
        this.promoteType = promoteType;
    }

    public void setPromotionInfos(List<PromotionBean> promotionInfos) {
        this.promotionInfos = promotionInfos;
    }

    public void setQueryContent(String queryContent) {
        this.queryContent = queryContent;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRankId(int rankId) {
        this.rankId = rankId;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first, because the Parcel constructor calls super(in) before it reads
        // currency. The base fields therefore have to sit at the front of the parcel.
        super.writeToParcel(dest, flags);
        dest.writeString(this.currency);
        dest.writeString(this.productName);
        dest.writeInt(this.promoteType);
        dest.writeString(this.productThumb);
        dest.writeString(this.productImg);
        dest.writeString(this.originalImg);
        // Written as 8 bytes and read back with readLong. The width of every write has to match
        // its read, or every later field shifts.
        dest.writeLong(this.createTime);
        dest.writeDouble(this.discount);
        dest.writeTypedList(this.promotionInfos);
        // flags is passed on so nested Parcelables see the same write flags. A null tag is
        // recorded as a null class name.
        dest.writeParcelable(this.productTag, flags);
        dest.writeParcelable(this.productVideoInfo, flags);
        dest.writeString(this.queryContent);
        dest.writeString(this.sid);
        dest.writeInt(this.rank);
        dest.writeByte(this.isMayBeYouLike ? (byte) 1 : (byte) 0);
        dest.writeValue(this.goodsMainPicWidth);
        dest.writeValue(this.goodsMainPicHeight);
        dest.writeString(this.productTranName);
    }

    /**
     * Used by CREATOR. super(in) consumes the BaseGoodsBean fields before this class's reads begin
     * at currency.
     */
    protected TopRankingGoodsBean(Parcel in) {
        super(in);
        this.currency = in.readString();
        this.productName = in.readString();
        this.promoteType = in.readInt();
        this.productThumb = in.readString();
        this.productImg = in.readString();
        this.originalImg = in.readString();
        this.createTime = in.readLong();
        this.discount = in.readDouble();
        this.promotionInfos = in.createTypedArrayList(PromotionBean.CREATOR);
        this.productTag = in.readParcelable(CustomizeTagBean.class.getClassLoader());
        this.productVideoInfo = in.readParcelable(GoodVideoUrlBean.class.getClassLoader());
        this.queryContent = in.readString();
        this.sid = in.readString();
        this.rank = in.readInt();
        this.isMayBeYouLike = in.readByte() != 0;
        // Same boxed handling as in readFromParcel: width and height may each be null on their
        // own.
        this.goodsMainPicWidth = (Integer) in.readValue(Integer.class.getClassLoader());
        this.goodsMainPicHeight = (Integer) in.readValue(Integer.class.getClassLoader());
        this.productTranName = in.readString();
    }

    /**
     * Android looks up this public static CREATOR to unparcel the type. createFromParcel delegates
     * to the Parcel constructor, and newArray only allocates a null-filled array of the requested
     * size.
     */
    public static final Parcelable.Creator<TopRankingGoodsBean> CREATOR = new Parcelable.Creator<TopRankingGoodsBean>() {
        @Override
        public TopRankingGoodsBean createFromParcel(Parcel source) {
            return new TopRankingGoodsBean(source);
        }

        @Override
        public TopRankingGoodsBean[] newArray(int size) {
            return new TopRankingGoodsBean[size];
        }
    };
}
