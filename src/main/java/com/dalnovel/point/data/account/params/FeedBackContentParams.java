/*
 * Gathers feedback text, an issue type, a contact, a star rating and a record id for one request,
 * and serializes them through an Android Parcel. There is no field-setting constructor, so callers
 * fill the object with setters. writeToParcel writes the parent fields and then the five values,
 * and the Parcel constructor used by CREATOR reads the parent fields and the five values back in
 * the same order. readFromParcel reads only the five values, starting from the parcel's current
 * position.
 */
package com.dalnovel.point.data.account.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

/**
 * Feed Back Content网络请求参数封装类
 *
 */

public class FeedBackContentParams extends RequestParams  {
    /**
     * 用户recid
     */
    private Long recId;
    /**
     * 用户反馈的内容
     */
    private String feedback;
    /**
     * 反馈类型ID
     */
    private int issueTypeId;
    /**
     * 用户反馈后附上的电子邮件地址或者电话号码
     */
    private String contact;
    /**
     * 评分星数
     */
    private int rating;

    /*************************** get ***************************/

    public String getContact() {
        return contact;
    }

    public String getFeedback() {
        return feedback;
    }

    public int getIssueTypeId() {
        return issueTypeId;
    }

    public int getRating() {
        return rating;
    }

    public Long getRecId() {
        return recId;
    }

    public void readFromParcel(Parcel source) {
        // readValue pairs with writeValue so a null recId survives, and the result is cast to the
        // boxed Long. This method reads no parent fields, so the parcel must already be positioned
        // at recId.
        this.recId = (Long) source.readValue(Long.class.getClassLoader());
        this.feedback = source.readString();
        this.issueTypeId = source.readInt();
        this.contact = source.readString();
        this.rating = source.readInt();
    }

    /*************************** set ***************************/

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setIssueTypeId(int issueTypeId) {
        this.issueTypeId = issueTypeId;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setRecId(Long recId) {
        this.recId = recId;
    }

    /*************************** writeToParcel && CREATOR***************************/

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // recId is a boxed Long written with writeValue so null stays null; issueTypeId and rating
        // are primitives and default to 0 when never set.
        dest.writeValue(this.recId);
        dest.writeString(this.feedback);
        dest.writeInt(this.issueTypeId);
        dest.writeString(this.contact);
        dest.writeInt(this.rating);
    }

    public FeedBackContentParams() {
    }

    protected FeedBackContentParams(Parcel in) {
        super(in);
        this.recId = (Long) in.readValue(Long.class.getClassLoader());
        this.feedback = in.readString();
        this.issueTypeId = in.readInt();
        this.contact = in.readString();
        this.rating = in.readInt();
    }

    public static final Parcelable.Creator<FeedBackContentParams> CREATOR = new Parcelable.Creator<FeedBackContentParams>() {
        @Override
        public FeedBackContentParams createFromParcel(Parcel source) {
            return new FeedBackContentParams(source);
        }

        @Override
        public FeedBackContentParams[] newArray(int size) {
            return new FeedBackContentParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
