/*
 * Carries the home screen's launch options (an int home type, a select code and a title) as a
 * Parcelable. Writing and reading both handle the parent's data first and then the three fields in
 * the same order, which keeps them aligned.
 */
package com.dalnovel.point.ui.home.main.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class HomeViewParams extends ViewParamsModel {
    private int homeType;
    private String selectCode;
    private String title;

    public HomeViewParams() {
    }

    /**
     * Each one-argument constructor sets one field and leaves the rest at their defaults: homeType
     * 0, selectCode and title null.
     */
    public HomeViewParams(int homeType) {
        this.homeType = homeType;
    }

    public HomeViewParams(String selectCode) {
        this.selectCode = selectCode;
    }

    public int getHomeType() {
        return homeType;
    }

    public String getSelectCode() {
        return selectCode;
    }

    public String getTitle() {
        return title;
    }

    public void setHomeType(int homeType) {
        this.homeType = homeType;
    }

    public void setSelectCode(String selectCode) {
        this.selectCode = selectCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static final Parcelable.Creator<HomeViewParams> CREATOR = new Parcelable.Creator<HomeViewParams>() {
        @Override
        public HomeViewParams[] newArray(int size) {
            return new HomeViewParams[size];
        }

        @Override
        public HomeViewParams createFromParcel(Parcel in) {
            return new HomeViewParams(in);
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data goes first because the Parcel constructor reads it back first through
        // super(in). After it come homeType, selectCode and title, and reordering either side
        // would misread every later field.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.homeType);
        dest.writeString(this.selectCode);
        dest.writeString(this.title);
    }

    protected HomeViewParams(Parcel in) {
        super(in);
        this.homeType = in.readInt();
        this.selectCode = in.readString();
        this.title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
