/*
 * Parcelable launch options holding a single select code string, which is written and read after
 * the parent's data.
 */
package com.dalnovel.point.ui.home.main.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class HomeViewParams2 extends ViewParamsModel {
    private String selectCode;

    public HomeViewParams2(String selectCode) {
        this.selectCode = selectCode;
    }


    /**
     * Returns selectCode, because this class stores no separate home type value. setHomeType below
     * writes that same field.
     */
    public String getHomeType() {
        return selectCode;
    }

    public void setHomeType(String selectCode) {
        this.selectCode = selectCode;
    }

    public static final Parcelable.Creator<HomeViewParams2> CREATOR = new Parcelable.Creator<HomeViewParams2>() {
        @Override
        public HomeViewParams2[] newArray(int size) {
            return new HomeViewParams2[size];
        }

        @Override
        public HomeViewParams2 createFromParcel(Parcel in) {
            return new HomeViewParams2(in);
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.selectCode);
    }

    /**
     * Mirrors writeToParcel: the parent's data through super(in) comes first, then the select
     * code.
     */
    protected HomeViewParams2(Parcel in) {
        super(in);
        this.selectCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
