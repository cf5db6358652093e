/*
 * Holds one review as a Parcelable: a record id, the reviewer's id, name and headImage, a star
 * value, a language id, the content text, addTime and a list of ReviewLabelBean tags. It also has
 * a productSkuInfo field with its own accessors. writeToParcel and the Parcel constructor (reached
 * through CREATOR) share one fixed order, in which content comes before languageId, unlike the
 * declaration order.
 */
package com.dalnovel.point.data.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;
import com.dalnovel.point.data.account.entity.ReviewLabelBean;

import java.util.List;

public class ReviewBean extends BaseParcelableBean {
    /**
     * The numeric fields are primitives, so an unset value reads as 0 rather than null and is
     * parceled with writeInt/writeLong.
     */
    private int recId;

    private long userId;
    private String userName;
    private String headImage;

    private int star;
    private int languageId;
    private String content;
    private long addTime;

    private List<ReviewLabelBean> tagList;

    private ProductsSkuInfoBean productSkuInfo;

    public ReviewBean() {
    }

    /**
     * Reads in writeToParcel's order: recId, userId, userName, headImage, star, content,
     * languageId, addTime, tagList. Moving languageId ahead of content on only one side would make
     * readString consume an int slot and shift every later field.
     */
    protected ReviewBean(Parcel in) {
        recId = in.readInt();
        userId = in.readLong();
        userName = in.readString();
        headImage = in.readString();
        star = in.readInt();
        content = in.readString();
        languageId = in.readInt();
        addTime = in.readLong();
        // Rebuilds each tag with ReviewLabelBean.CREATOR, matching writeTypedList, which stores
        // elements without class names. A null tagList is written as length -1 and comes back
        // null.
        tagList = in.createTypedArrayList(ReviewLabelBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(recId);
        dest.writeLong(userId);
        dest.writeString(userName);
        dest.writeString(headImage);
        dest.writeInt(star);
        dest.writeString(content);
        dest.writeInt(languageId);
        dest.writeLong(addTime);
        dest.writeTypedList(tagList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework uses this to unmarshal a ReviewBean. createFromParcel delegates to the
     * protected constructor, so it restores exactly the fields that constructor reads.
     */
    public static final Parcelable.Creator<ReviewBean> CREATOR = new Parcelable.Creator<ReviewBean>() {
        @Override
        public ReviewBean createFromParcel(Parcel in) {
            return new ReviewBean(in);
        }

        @Override
        public ReviewBean[] newArray(int size) {
            return new ReviewBean[size];
        }
    };

    public long getAddTime() {
        return addTime;
    }

    public String getContent() {
        return content;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getLanguageId() {
        return languageId;
    }

    public ProductsSkuInfoBean getProductSkuInfo() {
        return productSkuInfo;
    }

    public int getRecId() {
        return recId;
    }

    public int getStar() {
        return star;
    }

    public List<ReviewLabelBean> getTagList() {
        return tagList;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public void setProductSkuInfo(ProductsSkuInfoBean productSkuInfo) {
        this.productSkuInfo = productSkuInfo;
    }

    public void setRecId(int recId) {
        this.recId = recId;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setTagList(List<ReviewLabelBean> tagList) {
        this.tagList = tagList;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
