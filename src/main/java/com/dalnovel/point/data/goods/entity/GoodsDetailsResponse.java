/*
 * Holds the full detail payload for one goods item on top of the fields of BaseGoodsBean: images,
 * specifications, reviews, promotions, advert entries, SKU lists, video and main-picture size.
 * writeToParcel first lets BaseGoodsBean write its part and then appends this class's fields. The
 * Parcel constructor mirrors that by calling super(in) before reading the same fields in the same
 * order, so the write and read sequences must stay aligned field for field. readFromParcel reads
 * only this class's own fields, starting at imageList. getSkip is the only getter that alters a
 * value: it turns a missing count into 1.
 */
package com.dalnovel.point.data.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;

import java.util.List;

/**
 * <p>描述：商品详情Bean实体</p>
 */
public   class GoodsDetailsResponse extends BaseGoodsBean {

    /**
     * 图片
     */
    private List<GoodsImageBean> imageList;
    /**
     * 商品编码
     */
    private String productSn;
    /**
     * 名称
     */
    private String productName;
    /**
     * A plain int, so it reads 0 when never set. It is parceled with writeInt right after
     * productName.
     */
    private int promoteType;
    /**
     * 商品优惠时间文案
     */
    private String tipContext;
    /**
     * 币种符号
     */
    private String currency;
    /**
     * 活动商品开始时间
     */
    private long promoteStartTime;
    /**
     * 活动商品结束时间
     */
    private long promoteEndTime;
    /**
     * 商品规格
     */
    private List<GoodsPatternBean> patternList;
    /**
     * 评论
     */
    private List<ReviewsBean> commentList;

    /**
     * 满減用
     */
    private List<PromotionBean> promotionInfos;

    /**
     * This nested bean is written with writeParcelable and read back with GoodVideoUrlBean's class
     * loader. A null value round-trips as null.
     */
    private GoodVideoUrlBean productVideoInfo;

    /**
     * This field holds a list of advert entries, while tagAdInfoVo holds a single one. Both are
     * rebuilt through OnlinePayAdBean's creator or class loader.
     */
    private List<OnlinePayAdBean> adInfoVoList;

    private String vatDesc;

    /**
     * Parceled with writeTypedList and rebuilt by SkuPropListBean.CREATOR. A null list is written
     * as a count of -1 and comes back null.
     */
    private List<SkuPropListBean> skuSingleList;//单属性列表

    private List<SkuComplexBean> skuGroupList;//SKU 多属性列表

    private List<SkuSizeListInfo> skuSizeList;//SKU多属性json

    /**
     * A primitive, so a missing value reads as 0 rather than null.
     */
    private int discount;// 优惠幅度
    private OnlinePayAdBean tagAdInfoVo;// 标签促销
    private ProductCatRecommend productCatRecommend;
    private int commentCount;

    /**
     * This field is boxed so it can be null. It is parceled with writeValue, which tags the type,
     * so null and a number both round-trip.
     */
    private Double commentStar;

    /**
     * 商品详情推荐数量
     */
    private Integer skip;

    /**
     * This field is boxed so an unknown width stays null. The getter returns it unchanged, so
     * callers must handle null before using it as a size.
     */
    private Integer goodsMainPicWidth;

    /**
     * Written last of all fields, right after the width. readers must take the width before it.
     */
    private Integer goodsMainPicHeight;

    public List<OnlinePayAdBean> getAdInfoVoList() {
        return adInfoVoList;
    }
    public int getCommentCount() {
        return commentCount;
    }
    public List<ReviewsBean> getCommentList() {
        return commentList;
    }
    public Double getCommentStar() {
        return commentStar;
    }

    public String getCurrency() {
        return currency;
    }

    public int getDiscount() {
        return discount;
    }

    public Integer getGoodsMainPicHeight() {
        return goodsMainPicHeight;
    }

    public Integer getGoodsMainPicWidth() {
        return goodsMainPicWidth;
    }

    public List<GoodsImageBean> getImageList() {
        return imageList;
    }

    public List<GoodsPatternBean> getPatternList() {
        return patternList;
    }

    public ProductCatRecommend getProductCatRecommend() {
        return productCatRecommend;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductSn() {
        return productSn;
    }

    public GoodVideoUrlBean getProductVideoInfo() {
        return productVideoInfo;
    }

    public long getPromoteEndTime() {
        return promoteEndTime;
    }

    public long getPromoteStartTime() {
        return promoteStartTime;
    }

    public int getPromoteType() {
        return promoteType;
    }

    public List<PromotionBean> getPromotionInfos() {
        return promotionInfos;
    }

    /**
     * Falls back to 1 when the field is null. For example, an unset skip returns 1, while a stored
     * 4 returns 4. The field itself keeps its null, and writeToParcel parcels the raw field, not
     * this value.
     */
    public Integer getSkip() {
        return skip == null ? 1 : skip;
    }

    public List<SkuComplexBean> getSkuGroupList() {
        return skuGroupList;
    }

    public List<SkuPropListBean> getSkuSingleList() {
        return skuSingleList;
    }

    public List<SkuSizeListInfo> getSkuSizeList() {
        return skuSizeList;
    }

    public OnlinePayAdBean getTagAdInfoVo() {
        return tagAdInfoVo;
    }

    public String getTipContext() {
        return tipContext;
    }

    public String getVatDesc() {
        return vatDesc;
    }

    public void setAdInfoVoList(List<OnlinePayAdBean> adInfoVoList) {
        this.adInfoVoList = adInfoVoList;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommentList(List<ReviewsBean> commentList) {
        this.commentList = commentList;
    }

    public void setCommentStar(Double commentStar) {
        this.commentStar = commentStar;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setGoodsMainPicHeight(Integer goodsMainPicHeight) {
        this.goodsMainPicHeight = goodsMainPicHeight;
    }

    public void setGoodsMainPicWidth(Integer goodsMainPicWidth) {
        this.goodsMainPicWidth = goodsMainPicWidth;
    }

    public void setImageList(List<GoodsImageBean> imageList) {
        this.imageList = imageList;
    }

    public void setPatternList(List<GoodsPatternBean> patternList) {
        this.patternList = patternList;
    }

    public void setProductCatRecommend(ProductCatRecommend productCatRecommend) {
        this.productCatRecommend = productCatRecommend;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductSn(String productSn) {
        this.productSn = productSn;
    }

    public void setProductVideoInfo(GoodVideoUrlBean productVideoInfo) {
        this.productVideoInfo = productVideoInfo;
    }

    public void setPromoteEndTime(long promoteEndTime) {
        this.promoteEndTime = promoteEndTime;
    }

    public void setPromoteStartTime(long promoteStartTime) {
        this.promoteStartTime = promoteStartTime;
    }

    public void setPromoteType(int promoteType) {
        this.promoteType = promoteType;
    }

    public void setPromotionInfos(List<PromotionBean> promotionInfos) {
        this.promotionInfos = promotionInfos;
    }

    /**
     * Accepts null, which makes getSkip report 1 again.
     */
    public void setSkip(Integer skip) {
        this.skip = skip;
    }

    public void setSkuGroupList(List<SkuComplexBean> skuGroupList) {
        this.skuGroupList = skuGroupList;
    }

    public void setSkuSingleList(List<SkuPropListBean> skuSingleList) {
        this.skuSingleList = skuSingleList;
    }

    public void setSkuSizeList(List<SkuSizeListInfo> skuSizeList) {
        this.skuSizeList = skuSizeList;
    }

    public void setTagAdInfoVo(OnlinePayAdBean tagAdInfoVo) {
        this.tagAdInfoVo = tagAdInfoVo;
    }

    public void setTipContext(String tipContext) {
        this.tipContext = tipContext;
    }

    public void setVatDesc(String vatDesc) {
        this.vatDesc = vatDesc;
    }


    /**
     * The Parcelable contract requires this creator. createFromParcel goes through the protected
     * constructor, so BaseGoodsBean's fields are read first.
     */
    public static final Parcelable.Creator<GoodsDetailsResponse> CREATOR = new Parcelable.Creator<GoodsDetailsResponse>() {
        @Override
        public GoodsDetailsResponse createFromParcel(Parcel source) {
            return new GoodsDetailsResponse(source);
        }

        @Override
        public GoodsDetailsResponse[] newArray(int size) {
            return new GoodsDetailsResponse[size];
        }
    };

    /**
     * Returns 0, declaring no file descriptors or other special objects in the parcel contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base-class fields must come first because the Parcel constructor calls super(in)
        // before reading anything of this class.
        super.writeToParcel(dest, flags);
        // writeTypedList writes the element count (or -1 for null) followed by each element.
        // createTypedArrayList reads it back in the same shape.
        dest.writeTypedList(this.imageList);
        dest.writeString(this.productSn);
        dest.writeString(this.productName);
        dest.writeInt(this.promoteType);
        dest.writeString(this.tipContext);
        dest.writeString(this.currency);
        dest.writeLong(this.promoteStartTime);
        dest.writeLong(this.promoteEndTime);
        dest.writeTypedList(this.patternList);
        dest.writeTypedList(this.commentList);
        dest.writeTypedList(this.promotionInfos);
        dest.writeParcelable(this.productVideoInfo, flags);
        dest.writeTypedList(this.adInfoVoList);
        dest.writeString(this.vatDesc);
        dest.writeTypedList(this.skuSingleList);
        dest.writeTypedList(this.skuGroupList);
        dest.writeTypedList(this.skuSizeList);
        dest.writeInt(this.discount);
        // Two nested parcelables follow each other here. Swapping them here without swapping the
        // reads would hand each one to the wrong field.
        dest.writeParcelable(this.tagAdInfoVo, flags);
        dest.writeParcelable(this.productCatRecommend, flags);
        dest.writeInt(this.commentCount);
        // The four boxed fields are all written with writeValue. Their type tags let readValue
        // return null or the number that was written.
        dest.writeValue(this.commentStar);
        dest.writeValue(this.skip);
        dest.writeValue(this.goodsMainPicWidth);
        dest.writeValue(this.goodsMainPicHeight);
    }

    /**
     * Reads this class's fields only, in the same order as the Parcel constructor after super(in).
     * The parcel must therefore be positioned at the imageList entry; no BaseGoodsBean fields are
     * consumed here.
     */
    public void readFromParcel(Parcel source) {
        this.imageList = source.createTypedArrayList(GoodsImageBean.CREATOR);
        this.productSn = source.readString();
        this.productName = source.readString();
        this.promoteType = source.readInt();
        this.tipContext = source.readString();
        this.currency = source.readString();
        this.promoteStartTime = source.readLong();
        this.promoteEndTime = source.readLong();
        this.patternList = source.createTypedArrayList(GoodsPatternBean.CREATOR);
        this.commentList = source.createTypedArrayList(ReviewsBean.CREATOR);
        this.promotionInfos = source.createTypedArrayList(PromotionBean.CREATOR);
        this.productVideoInfo = source.readParcelable(GoodVideoUrlBean.class.getClassLoader());
        this.adInfoVoList = source.createTypedArrayList(OnlinePayAdBean.CREATOR);
        this.vatDesc = source.readString();
        this.skuSingleList = source.createTypedArrayList(SkuPropListBean.CREATOR);
        this.skuGroupList = source.createTypedArrayList(SkuComplexBean.CREATOR);
        this.skuSizeList = source.createTypedArrayList(SkuSizeListInfo.CREATOR);
        this.discount = source.readInt();
        this.tagAdInfoVo = source.readParcelable(OnlinePayAdBean.class.getClassLoader());
        this.productCatRecommend = source.readParcelable(ProductCatRecommend.class.getClassLoader());
        this.commentCount = source.readInt();
        this.commentStar = (Double) source.readValue(Double.class.getClassLoader());
        // This read may yield null. getSkip hides that by returning 1 instead.
        this.skip = (Integer) source.readValue(Integer.class.getClassLoader());
        this.goodsMainPicWidth = (Integer) source.readValue(Integer.class.getClassLoader());
        this.goodsMainPicHeight = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    /**
     * Leaves all lists, strings and boxed numbers null and all primitives 0 until the setters run.
     */
    public GoodsDetailsResponse() {
    }

    protected GoodsDetailsResponse(Parcel in) {
        // The base class consumes its own fields from the parcel first, which leaves the read
        // position at imageList.
        super(in);
        this.imageList = in.createTypedArrayList(GoodsImageBean.CREATOR);
        this.productSn = in.readString();
        this.productName = in.readString();
        this.promoteType = in.readInt();
        this.tipContext = in.readString();
        this.currency = in.readString();
        this.promoteStartTime = in.readLong();
        this.promoteEndTime = in.readLong();
        this.patternList = in.createTypedArrayList(GoodsPatternBean.CREATOR);
        this.commentList = in.createTypedArrayList(ReviewsBean.CREATOR);
        this.promotionInfos = in.createTypedArrayList(PromotionBean.CREATOR);
        this.productVideoInfo = in.readParcelable(GoodVideoUrlBean.class.getClassLoader());
        this.adInfoVoList = in.createTypedArrayList(OnlinePayAdBean.CREATOR);
        this.vatDesc = in.readString();
        this.skuSingleList = in.createTypedArrayList(SkuPropListBean.CREATOR);
        this.skuGroupList = in.createTypedArrayList(SkuComplexBean.CREATOR);
        this.skuSizeList = in.createTypedArrayList(SkuSizeListInfo.CREATOR);
        this.discount = in.readInt();
        this.tagAdInfoVo = in.readParcelable(OnlinePayAdBean.class.getClassLoader());
        this.productCatRecommend = in.readParcelable(ProductCatRecommend.class.getClassLoader());
        this.commentCount = in.readInt();
        this.commentStar = (Double) in.readValue(Double.class.getClassLoader());
        this.skip = (Integer) in.readValue(Integer.class.getClassLoader());
        this.goodsMainPicWidth = (Integer) in.readValue(Integer.class.getClassLoader());
        this.goodsMainPicHeight = (Integer) in.readValue(Integer.class.getClassLoader());
    }
}
