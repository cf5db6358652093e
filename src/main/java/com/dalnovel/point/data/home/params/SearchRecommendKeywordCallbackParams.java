/*
 * Request parameters holding a keyword and a chooseKeyword value, both strings, on top of the
 * RequestParams fields, and written to or rebuilt from an Android Parcel.
 */
package com.dalnovel.point.data.home.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

/**
 * 描述：搜索推荐关键词回调 请求参数
 */
public class SearchRecommendKeywordCallbackParams extends RequestParams {

    /**
     * 关键词
     */
    private String keyword;

    /**
     * 点击关键词type
     */
    private String chooseKeyword;

    public SearchRecommendKeywordCallbackParams() {
    }

    public String getChooseKeyword() {
        return chooseKeyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setChooseKeyword(String chooseKeyword) {
        this.chooseKeyword = chooseKeyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, then keyword and chooseKeyword. The Parcel constructor reads in
        // the same order after super(in), so swapping the two string writes would swap the values
        // on the other side.
        super.writeToParcel(dest, flags);
        dest.writeString(this.keyword);
        dest.writeString(this.chooseKeyword);
    }

    /**
     * Sets both strings at once. The no-argument constructor leaves both null until the setters
     * run.
     */
    public SearchRecommendKeywordCallbackParams(String keyword, String chooseKeyword) {
        this.keyword = keyword;
        this.chooseKeyword = chooseKeyword;
    }

    protected SearchRecommendKeywordCallbackParams(Parcel in) {
        super(in);
        this.keyword = in.readString();
        this.chooseKeyword = in.readString();
    }

    public static final Parcelable.Creator<SearchRecommendKeywordCallbackParams> CREATOR = new Parcelable.Creator<SearchRecommendKeywordCallbackParams>() {
        @Override
        public SearchRecommendKeywordCallbackParams createFromParcel(Parcel source) {
            // CREATOR is the static field the Android Parcel machinery looks up by name to rebuild
            // this type.
            return new SearchRecommendKeywordCallbackParams(source);
        }

        @Override
        public SearchRecommendKeywordCallbackParams[] newArray(int size) {
            return new SearchRecommendKeywordCallbackParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
