package com.dalnovel.point.ui.home.search.result.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class SearchBackToBiParam extends RequestParams {

    /**
     * Query the user originally typed.
     */
    private String keyword;

    /**
     * Suggested word the user tapped for that query.
     */
    private String chooseKeyword;

    public SearchBackToBiParam(String keyword, String chooseKeyword) {
        this.keyword = keyword;
        this.chooseKeyword = chooseKeyword;
    }

    public String getChooseKeyword() {
        return chooseKeyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public void readFromParcel(Parcel source) {
        this.keyword = source.readString();
        this.chooseKeyword = source.readString();
    }

    public void setChooseKeyword(String chooseKeyword) {
        this.chooseKeyword = chooseKeyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first, so the Parcel constructor must call super(in) before
        // reading its own two strings.
        super.writeToParcel(dest, flags);
        dest.writeString(this.keyword);
        dest.writeString(this.chooseKeyword);
    }

    public SearchBackToBiParam() {
    }

    protected SearchBackToBiParam(Parcel in) {
        // Reads keyword and then chooseKeyword, the same order writeToParcel uses.
        super(in);
        this.keyword = in.readString();
        this.chooseKeyword = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SearchBackToBiParam> CREATOR = new Parcelable.Creator<SearchBackToBiParam>() {
        @Override
        public SearchBackToBiParam createFromParcel(Parcel source) {
            return new SearchBackToBiParam(source);
        }

        @Override
        public SearchBackToBiParam[] newArray(int size) {
            return new SearchBackToBiParam[size];
        }
    };
}
