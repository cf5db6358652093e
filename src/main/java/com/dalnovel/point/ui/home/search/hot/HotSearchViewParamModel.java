/*
 * Passes an optional default search keyword to the hot search screen as a Parcelable, writing it
 * after the base class's data.
 */
package com.dalnovel.point.ui.home.search.hot;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class HotSearchViewParamModel extends ViewParamsModel {

    private String searchText;

    public HotSearchViewParamModel(String searchText) {
        this.searchText = searchText;
    }

    public String getSearchText() {
        return searchText;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.searchText);
    }

    /**
     * Reads only searchText, so the parcel must already be positioned past the base class data.
     */
    public void readFromParcel(Parcel source) {
        this.searchText = source.readString();
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public HotSearchViewParamModel() {
    }

    /**
     * Reads the base part first, then searchText, matching the order writeToParcel uses.
     */
    protected HotSearchViewParamModel(Parcel in) {
        super(in);
        this.searchText = in.readString();
    }

    public static final Parcelable.Creator<HotSearchViewParamModel> CREATOR = new Parcelable.Creator<HotSearchViewParamModel>() {
        @Override
        public HotSearchViewParamModel createFromParcel(Parcel source) {
            return new HotSearchViewParamModel(source);
        }

        @Override
        public HotSearchViewParamModel[] newArray(int size) {
            return new HotSearchViewParamModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
