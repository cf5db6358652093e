/*
 * Parcelable view parameters for the newcomer gift screen, holding an edition id and a title on
 * top of the base ViewParamsModel state. writeToParcel stores the base state, then the id as a
 * long, then the title; the Parcel constructor must read them back in exactly that order, since
 * Parcel data carries no field names.
 */
package com.dalnovel.point.ui.goods.gift.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

/**
 * 新人赠礼
 */

public class NewcomerGiftViewParams extends ViewParamsModel {

    private long editionId;
    private String title;

    public NewcomerGiftViewParams(long editionId, String title) {
        this.editionId = editionId;
        this.title = title;
    }

    public long getEditionId() {
        return editionId;
    }

    public String getTitle() {
        return title;
    }

    public void setEditionId(long editionId) {
        this.editionId = editionId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Adding a field means appending it here and reading it at the same position in the Parcel
        // constructor, or every later value shifts.
        dest.writeLong(this.editionId);
        dest.writeString(this.title);
    }

    protected NewcomerGiftViewParams(Parcel in) {
        super(in);
        this.editionId = in.readLong();
        // readString returns null when a null title was written.
        this.title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NewcomerGiftViewParams> CREATOR = new Parcelable.Creator<NewcomerGiftViewParams>() {
        @Override
        public NewcomerGiftViewParams createFromParcel(Parcel source) {
            return new NewcomerGiftViewParams(source);
        }

        @Override
        public NewcomerGiftViewParams[] newArray(int size) {
            return new NewcomerGiftViewParams[size];
        }
    };
}
