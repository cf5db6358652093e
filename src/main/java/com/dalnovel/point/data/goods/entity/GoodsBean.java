/*
 * Extends the base goods fields with display data for one product: names, currency, images,
 * discount, promotion list, custom tag, video info, ranking and sales numbers, main picture size,
 * colors and a receive status. Parceling is layered: writeToParcel first calls the base method,
 * then appends this class's twenty-one fields. The protected constructor mirrors that with
 * super(in) followed by the same reads, and CREATOR goes through it. Nested beans travel as typed
 * lists or as parcelables that carry their own class name, and nullable Integer fields go through
 * writeValue and readValue so null survives the trip.
 */
package com.dalnovel.point.data.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.point.ui.goods.recommendv3.bean.ProductColorsBean;

import java.util.List;

public class GoodsBean extends BaseGoodsBean {

  /** 币种 */
  private String currency;

  /** 名称 */
  private String productName;

  /** 转换名称 */
  private String productTranName;

  /** 促销类型 */
  private int promoteType;

  /** 产品缩略图 */
  private String productThumb;

  /** 产品图 */
  private String productImg;

  /** 原图 */
  private String originalImg;

  /** 创建时间 */
  private long createTime;

  /** 折扣 */
  private double discount;

  /** 商品健康标签数组 */
  private List<PromotionBean> promotionInfos;

  /** 自定义标签 */
  private CustomizeTagBean productTag;
  /** product视频资源信息 */
  private GoodVideoUrlBean productVideoInfo;

  /** 排序ID */
  private int rankId;

  /** 销量 */
  private int saleNum;

  /** 搜索内容 */
  private String queryContent;

  /** 排名 */
  private int rank;

  /**是否为猜你喜欢 */
  private boolean isMayBeYouLike;

  /**
   * 主图宽度
   */
  private Integer goodsMainPicWidth;

  /**
   * 主图高度
   */
  private Integer goodsMainPicHeight;

  /**
   * 商品颜色
   */
  private List<ProductColorsBean> productColors;

  /** 商品状态，为空时视为1 */
  private Integer receiveStatus;

  /**
   * Used when the bean is filled through setters. Base fields keep their defaults, including scm
   * as an empty string.
   */
  public GoodsBean() {
    super();
  }

  public String getCurrency() {
    return currency;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public String getProductName() {
    return productName;
  }

  public void setProductName(String productName) {
    this.productName = productName;
  }

  public String getProductTranName() {
    return productTranName;
  }

  public void setProductTranName(String productTranName) {
    this.productTranName = productTranName;
  }

  public int getPromoteType() {
    return promoteType;
  }

  public void setPromoteType(int promoteType) {
    this.promoteType = promoteType;
  }

  public String getProductThumb() {
    return productThumb;
  }

  public void setProductThumb(String productThumb) {
    this.productThumb = productThumb;
  }

  public String getProductImg() {
    return productImg;
  }

  public void setProductImg(String productImg) {
    this.productImg = productImg;
  }

  public String getOriginalImg() {
    return originalImg;
  }

  public long getCreateTime() {
    return createTime;
  }

  public double getDiscount() {
    return discount;
  }

  public void setDiscount(double discount) {
    this.discount = discount;
  }

  public void setOriginalImg(String originalImg) {
    this.originalImg = originalImg;
  }

  public void setCreateTime(long createTime) {
    this.createTime = createTime;
  }

  public List<PromotionBean> getPromotionInfos() {
    return promotionInfos;
  }

  public void setPromotionInfos(List<PromotionBean> promotionInfos) {
    this.promotionInfos = promotionInfos;
  }

  public CustomizeTagBean getProductTag() {
    return productTag;
  }

  public void setProductTag(CustomizeTagBean productTag) {
    this.productTag = productTag;
  }

  public GoodVideoUrlBean getProductVideoInfo() {
    return productVideoInfo;
  }

  public void setProductVideoInfo(GoodVideoUrlBean productVideoInfo) {
    this.productVideoInfo = productVideoInfo;
  }

  public int getRankId() {
    return rankId;
  }

  public void setRankId(int rankId) {
    this.rankId = rankId;
  }

  public int getSaleNum() {
    return saleNum;
  }

  public void setSaleNum(int saleNum) {
    this.saleNum = saleNum;
  }

  public String getQueryContent() {
    return queryContent;
  }

  public void setQueryContent(String queryContent) {
    this.queryContent = queryContent;
  }

  public int getRank() {
    return rank;
  }

  public void setRank(int rank) {
    this.rank = rank;
  }

  public boolean isMayBeYouLike() {
    return isMayBeYouLike;
  }

  public void setMayBeYouLike(boolean mayBeYouLike) {
    isMayBeYouLike = mayBeYouLike;
  }

  /**
   * Boxed Integer, so an unknown size stays null instead of 0. Check for null before unboxing,
   * because assigning a null result to an int throws NullPointerException.
   */
  public Integer getGoodsMainPicWidth() {
    return goodsMainPicWidth;
  }

  public void setGoodsMainPicWidth(Integer goodsMainPicWidth) {
    this.goodsMainPicWidth = goodsMainPicWidth;
  }

  public Integer getGoodsMainPicHeight() {
    return goodsMainPicHeight;
  }

  public void setGoodsMainPicHeight(Integer goodsMainPicHeight) {
    this.goodsMainPicHeight = goodsMainPicHeight;
  }

  public List<ProductColorsBean> getProductColors() {
    return productColors;
  }

  public void setProductColors(List<ProductColorsBean> productColors) {
    this.productColors = productColors;
  }

  /**
   * Returns 1 when receiveStatus is null, so callers always get a value. A bean whose status was
   * never set, or came through the parcel as null, reports 1, while setReceiveStatus(0) makes it
   * report 0. The field itself stays null, so parceling keeps the null.
   */
  public int getReceiveStatus() {
    return receiveStatus == null ? 1 : receiveStatus;
  }

  public void setReceiveStatus(Integer receiveStatus) {
    this.receiveStatus = receiveStatus;
  }

  /** 只读取本类字段，不含父类字段 */
  public void readFromParcel(Parcel in) {
    this.currency = in.readString();
    this.productName = in.readString();
    this.productTranName = in.readString();
    this.promoteType = in.readInt();
    this.productThumb = in.readString();
    this.productImg = in.readString();
    this.originalImg = in.readString();
    this.createTime = in.readLong();
    this.discount = in.readDouble();
    this.promotionInfos = in.createTypedArrayList(PromotionBean.CREATOR);
    this.productTag = in.readParcelable(CustomizeTagBean.class.getClassLoader());
    this.productVideoInfo = in.readParcelable(GoodVideoUrlBean.class.getClassLoader());
    this.rankId = in.readInt();
    this.saleNum = in.readInt();
    this.queryContent = in.readString();
    this.rank = in.readInt();
    // The boolean is stored as one byte, 1 for true and 0 for false. Any nonzero byte reads back
    // as true.
    this.isMayBeYouLike = in.readByte() != 0;
    // readValue reads the type tag that writeValue wrote, so a null width comes back as null
    // rather than 0.
    this.goodsMainPicWidth = (Integer) in.readValue(Integer.class.getClassLoader());
    this.goodsMainPicHeight = (Integer) in.readValue(Integer.class.getClassLoader());
    this.productColors = in.createTypedArrayList(ProductColorsBean.CREATOR);
    this.receiveStatus = (Integer) in.readValue(Integer.class.getClassLoader());
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Writes the base section first via super, then this class's fields. The protected constructor
   * and readFromParcel both rely on this exact order, so a new field must be added at the same
   * spot in all three places.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(this.currency);
    dest.writeString(this.productName);
    dest.writeString(this.productTranName);
    dest.writeInt(this.promoteType);
    dest.writeString(this.productThumb);
    dest.writeString(this.productImg);
    dest.writeString(this.originalImg);
    dest.writeLong(this.createTime);
    dest.writeDouble(this.discount);
    // writeTypedList records a count plus each element's own parcel data, or -1 for a null list,
    // which createTypedArrayList turns back into null.
    dest.writeTypedList(this.promotionInfos);
    // writeParcelable stores the class name before the object's fields, which lets readParcelable
    // pick the matching CREATOR. A null tag or video is written as a null marker and read back as
    // null.
    dest.writeParcelable(this.productTag, flags);
    dest.writeParcelable(this.productVideoInfo, flags);
    dest.writeInt(this.rankId);
    dest.writeInt(this.saleNum);
    dest.writeString(this.queryContent);
    dest.writeInt(this.rank);
    dest.writeByte(this.isMayBeYouLike ? (byte) 1 : (byte) 0);
    dest.writeValue(this.goodsMainPicWidth);
    dest.writeValue(this.goodsMainPicHeight);
    dest.writeTypedList(this.productColors);
    dest.writeValue(this.receiveStatus);
  }

  /**
   * super(in) must run first because the base fields lead the parcel. After it returns, the reads
   * below follow writeToParcel one for one. For example, the fourth read is promoteType as an int,
   * matching writeInt(promoteType).
   */
  protected GoodsBean(Parcel in) {
    super(in);
    this.currency = in.readString();
    this.productName = in.readString();
    this.productTranName = in.readString();
    this.promoteType = in.readInt();
    this.productThumb = in.readString();
    this.productImg = in.readString();
    this.originalImg = in.readString();
    this.createTime = in.readLong();
    this.discount = in.readDouble();
    this.promotionInfos = in.createTypedArrayList(PromotionBean.CREATOR);
    this.productTag = in.readParcelable(CustomizeTagBean.class.getClassLoader());
    this.productVideoInfo = in.readParcelable(GoodVideoUrlBean.class.getClassLoader());
    this.rankId = in.readInt();
    this.saleNum = in.readInt();
    this.queryContent = in.readString();
    this.rank = in.readInt();
    this.isMayBeYouLike = in.readByte() != 0;
    this.goodsMainPicWidth = (Integer) in.readValue(Integer.class.getClassLoader());
    this.goodsMainPicHeight = (Integer) in.readValue(Integer.class.getClassLoader());
    this.productColors = in.createTypedArrayList(ProductColorsBean.CREATOR);
    this.receiveStatus = (Integer) in.readValue(Integer.class.getClassLoader());
  }

  /**
   * The Parcel API uses this static factory to rebuild a GoodsBean. It goes through the protected
   * constructor, so a parceled GoodsBean comes back with both base and subclass fields filled.
   */
  public static final Parcelable.Creator<GoodsBean> CREATOR = new Parcelable.Creator<GoodsBean>() {
    @Override public GoodsBean createFromParcel(Parcel source) {
      return new GoodsBean(source);
    }

    @Override public GoodsBean[] newArray(int size) {
      return new GoodsBean[size];
    }
  };
}
