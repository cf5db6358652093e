/*
 * Parcelable bean that holds one background colour string. Its parcel form is that string alone,
 * with no superclass data written or read. The Parcel constructor and CREATOR read it back.
 */
package com.dalnovel.point.ui.goods.leaderboard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class ViewAllBean extends BaseParcelableBean {

    private String bgColor;

    public ViewAllBean(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    /**
     * Mirrors writeToParcel exactly: one string and nothing more.
     */
    public void readFromParcel(Parcel parcel) {
        bgColor = parcel.readString();
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(bgColor);
    }

    /**
     * bgColor stays null until it is set.
     */
    public ViewAllBean() {
    }

    protected ViewAllBean(Parcel parcel) {
        bgColor = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ViewAllBean> CREATOR = new Parcelable.Creator<ViewAllBean>() {
        @Override
        public ViewAllBean createFromParcel(Parcel parcel) {
            return new ViewAllBean(parcel);
        }

        @Override
        public ViewAllBean[] newArray(int size) {
            return new ViewAllBean[size];
        }
    };
}
