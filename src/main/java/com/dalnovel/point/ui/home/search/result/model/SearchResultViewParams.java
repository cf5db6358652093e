/*
 * Navigation arguments for the search result page: the text to search, where the search started
 * and a source label. The hot-words adapter fills them on a tap and hands them to showFragment.
 * For Parcelable, the parent's fields come first, then searchText, searchFrom and source, and the
 * Parcel constructor reads in that same order.
 */
package com.dalnovel.point.ui.home.search.result.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class SearchResultViewParams extends ViewParamsModel {

    private String searchText;

    /**
     * Copied from the adapter's searchFrom, which the page host provides.
     */
    private String searchFrom;

    /**
     * Set to "search_box" when the hot-words adapter opens the page.
     */
    private String source;

    public SearchResultViewParams() {
    }

    public String getSearchFrom() {
        return searchFrom;
    }

    public String getSearchText() {
        return searchText;
    }

    public String getSource() {
        return source;
    }

    public void setSearchFrom(String searchFrom) {
        this.searchFrom = searchFrom;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this write order in step with the reads in the Parcel constructor; any swap would
        // mix up the three strings.
        super.writeToParcel(dest, flags);
        dest.writeString(this.searchText);
        dest.writeString(this.searchFrom);
        dest.writeString(this.source);
    }

    protected SearchResultViewParams(Parcel in) {
        // The parent must consume its part of the parcel first so the three strings below line up
        // with what writeToParcel wrote.
        super(in);
        this.searchText = in.readString();
        this.searchFrom = in.readString();
        this.source = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SearchResultViewParams> CREATOR = new Parcelable.Creator<SearchResultViewParams>() {
        @Override
        public SearchResultViewParams createFromParcel(Parcel source) {
            return new SearchResultViewParams(source);
        }

        @Override
        public SearchResultViewParams[] newArray(int size) {
            return new SearchResultViewParams[size];
        }
    };
}
