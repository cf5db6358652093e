/*
 * Holds a single title string for a member gift screen as its view parameters, on top of whatever
 * the parent ViewParamsModel carries. writeToParcel writes the parent's fields first and the title
 * after them. The Parcel constructor reads them back in the same order, so the two must change
 * together.
 */
package com.dalnovel.point.ui.account.member.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class MemberGiftViewParamModel extends ViewParamsModel {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Reads only the title and not the parent's fields, so it matches a parcel only when the read
     * position is already past the parent's data.
     */
    public void readFromParcel(Parcel source) {
        this.title = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
    }

    public MemberGiftViewParamModel() {
    }

    protected MemberGiftViewParamModel(Parcel in) {
        super(in);
        this.title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android builds instances from a parcel through a static field that must be named CREATOR; it
     * delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<MemberGiftViewParamModel> CREATOR = new Parcelable.Creator<MemberGiftViewParamModel>() {
        @Override
        public MemberGiftViewParamModel createFromParcel(Parcel source) {
            return new MemberGiftViewParamModel(source);
        }

        @Override
        public MemberGiftViewParamModel[] newArray(int size) {
            return new MemberGiftViewParamModel[size];
        }
    };
}
