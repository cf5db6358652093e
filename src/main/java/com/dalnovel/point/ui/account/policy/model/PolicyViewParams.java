/*
 * Parcelable screen parameter carrying an int and a title. The ViewParamsModel part goes first,
 * then articleType, then title, and the Parcel constructor reads them in the same order.
 */
package com.dalnovel.point.ui.account.policy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

/**
 * Screen parameters of the policy page: which article type to load and the title to show.
 */
public class PolicyViewParams extends ViewParamsModel {

    private int articleType;
    private String title;

    /**
     * Leaves articleType at 0 and title null until the setters run.
     */
    public PolicyViewParams() {
    }

    /**
     * Sets both values at once; the base ViewParamsModel part keeps its own defaults.
     */
    public PolicyViewParams(int articleType, String title) {
        this.articleType = articleType;
        this.title = title;
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base part must be written first and the two fields after it in this order, since
        // PolicyViewParams(Parcel) reads super(in), then the int, then the string.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.articleType);
        dest.writeString(this.title);
    }

    /**
     * Mirrors writeToParcel; moving title ahead of articleType on only one side would misread
     * both.
     */
    protected PolicyViewParams(Parcel in) {
        super(in);
        this.articleType = in.readInt();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<PolicyViewParams> CREATOR = new Parcelable.Creator<PolicyViewParams>() {
        @Override
        public PolicyViewParams createFromParcel(Parcel source) {
            return new PolicyViewParams(source);
        }

        @Override
        public PolicyViewParams[] newArray(int size) {
            return new PolicyViewParams[size];
        }
    };
}
