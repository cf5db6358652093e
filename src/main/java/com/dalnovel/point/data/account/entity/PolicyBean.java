/*
 * Holds one article record (its id, content, creation time, type, title and site id) with plain
 * getters and setters. writeToParcel writes the six fields as int, string, long, int, string, int,
 * and the protected constructor reads that exact sequence back, so the two must change together.
 */
package com.dalnovel.point.data.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

/**
 * Desc : 政策文件
 */

public class PolicyBean extends BaseParcelableBean {

    /**
     * 构造方法
     */
    public PolicyBean() {
    }

    //文章ID
    private int articleId;

    //文章内容
    private String articleContent;

    //文章创建时间
    private long createTime;

    //文章类型
    private int articleType;

    //标题
    private String title;

    //站点ID
    private int siteId;

    public String getArticleContent() {
        return articleContent;
    }

    public int getArticleId() {
        return articleId;
    }

    public int getArticleType() {
        return articleType;
    }

    /**
     * Returned as the stored long, and this class neither states nor converts its unit.
     */
    public long getCreateTime() {
        return createTime;
    }

    public int getSiteId() {
        return siteId;
    }

    public String getTitle() {
        return title;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.articleId);
        dest.writeString(this.articleContent);
        // createTime is written as a full long, so values beyond the int range survive the round
        // trip.
        dest.writeLong(this.createTime);
        dest.writeInt(this.articleType);
        dest.writeString(this.title);
        dest.writeInt(this.siteId);
    }

    /**
     * Field order matters because a Parcel keeps no names. For example, swapping articleType and
     * siteId in only one of the two places would silently exchange those two ints.
     */
    protected PolicyBean(Parcel in) {
        this.articleId = in.readInt();
        this.articleContent = in.readString();
        this.createTime = in.readLong();
        this.articleType = in.readInt();
        this.title = in.readString();
        this.siteId = in.readInt();
    }

    /**
     * Rebuilds a PolicyBean through the protected constructor, and newArray returns null slots.
     */
    public static final Parcelable.Creator<PolicyBean> CREATOR = new Parcelable.Creator<PolicyBean>() {
        @Override
        public PolicyBean createFromParcel(Parcel source) {
            return new PolicyBean(source);
        }

        @Override
        public PolicyBean[] newArray(int size) {
            return new PolicyBean[size];
        }
    };
}
