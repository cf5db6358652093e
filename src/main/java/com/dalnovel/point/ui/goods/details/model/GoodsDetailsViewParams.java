/*
 * Holds the arguments for opening a product detail page: product id, source page, list title, a
 * recommendation flag, a tracking UserBehaviorBean and request strings. It is passed as a
 * Parcelable, so the ViewParamsModel base data is written and read first, followed by this class's
 * fields in one fixed order. A new field must be added at the same position in both writeToParcel
 * and the Parcel constructor.
 */
package com.dalnovel.point.ui.goods.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.tracker.builder.UserBehaviorBean;

/**
 * 商品详情页ViewParams,页面跳转数据类
 */
public class GoodsDetailsViewParams extends ViewParamsModel {

    private long productId;

    private String fromPage;

    public GoodsDetailsViewParams() {
    }

    public boolean isFromDeepLink() {
        return isFromDeepLink;
    }

    public void setFromDeepLink(boolean fromDeepLink) {
        isFromDeepLink = fromDeepLink;
    }

    /**
     * Kept as a boolean in memory but sent as a single byte, 1 for true and 0 for false. Any
     * non-zero byte reads back as true.
     */
    private boolean isFromDeepLink;

    private String itemListTitle;


    /**
     * Stored and parceled as a plain int. No value is given a special meaning in this class.
     */
    private int isMayBeYouLike;

    private UserBehaviorBean userBehaviorBean;

    private String reqId;

    private String sid;

    /**
     * Defaults to an empty string. The Parcel constructor overwrites it with the parceled value,
     * which is null if setScm(null) was called before writing.
     */
    private String scm = "";

    public static final Parcelable.Creator<GoodsDetailsViewParams> CREATOR = new Parcelable.Creator<GoodsDetailsViewParams>() {
        @Override
        public GoodsDetailsViewParams createFromParcel(Parcel in) {
            return new GoodsDetailsViewParams(in);
        }

        @Override
        public GoodsDetailsViewParams[] newArray(int size) {
            return new GoodsDetailsViewParams[size];
        }
    };

    public String getFromPage() {
        return fromPage;
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    public int getIsMayBeYouLike() {
        return isMayBeYouLike;
    }

    public void setIsMayBeYouLike(int isMayBeYouLike) {
        this.isMayBeYouLike = isMayBeYouLike;
    }

    public UserBehaviorBean getUserBehaviorBean() {
        return userBehaviorBean;
    }

    public void setUserBehaviorBean(UserBehaviorBean userBehaviorBean) {
        this.userBehaviorBean = userBehaviorBean;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }


    public String getItemListTitle() {
        return itemListTitle;
    }

    public void setItemListTitle(String itemListTitle) {
        this.itemListTitle = itemListTitle;
    }

    public String getReqId() {
        return reqId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getScm() {
        return scm;
    }

    public void setScm(String scm) {
        this.scm = scm;
    }

    protected GoodsDetailsViewParams(Parcel in) {
        // super(in) must run first because writeToParcel calls super.writeToParcel before writing
        // its own fields. Reading out of step would shift every later value.
        super(in);
        this.productId = in.readLong();
        this.fromPage = in.readString();
        this.itemListTitle = in.readString();
        this.isMayBeYouLike = in.readInt();
        // readParcelable uses UserBehaviorBean's class loader to instantiate the bean. A null bean
        // written by writeParcelable comes back as null.
        this.userBehaviorBean = in.readParcelable(UserBehaviorBean.class.getClassLoader());
        this.reqId = in.readString();
        this.sid = in.readString();
        this.isFromDeepLink = in.readByte() != 0;
        this.scm = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.productId);
        dest.writeString(this.fromPage);
        dest.writeString(this.itemListTitle);
        dest.writeInt(this.isMayBeYouLike);
        dest.writeParcelable(this.userBehaviorBean, flags);
        dest.writeString(this.reqId);
        dest.writeString(this.sid);
        dest.writeByte(this.isFromDeepLink ? (byte) 1 : (byte) 0);
        dest.writeString(this.scm);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
