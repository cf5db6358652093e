/*
 * Request parameters holding one keyword string on top of the base RequestParams fields, written
 * to and rebuilt from an Android Parcel.
 */
package com.dalnovel.point.data.home.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

/**
 * 描述：联想搜索关键词 请求参数
 */
public class AssociativeSearchKeywordParams extends RequestParams {

    /**
     * 关键词
     */
    private String keyword;

    public AssociativeSearchKeywordParams() {
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its own fields first. The Parcel constructor calls super(in)
        // before reading keyword, so both sides consume the base fields in the same order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.keyword);
    }

    protected AssociativeSearchKeywordParams(Parcel in) {
        super(in);
        this.keyword = in.readString();
    }

    /**
     * Sets only keyword. The no-argument constructor above leaves it null until setKeyword is
     * called.
     */
    public AssociativeSearchKeywordParams(String keyword) {
        this.keyword = keyword;
    }

    public static final Parcelable.Creator<AssociativeSearchKeywordParams> CREATOR = new Parcelable.Creator<AssociativeSearchKeywordParams>() {
        @Override
        public AssociativeSearchKeywordParams createFromParcel(Parcel source) {
            return new AssociativeSearchKeywordParams(source);
        }

        @Override
        public AssociativeSearchKeywordParams[] newArray(int size) {
            return new AssociativeSearchKeywordParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
