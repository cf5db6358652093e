/*
 * Screen parameters for the feedback flow: a nullable record id and an integer rating, added on
 * top of ViewParamsModel's own fields. writeToParcel writes the base fields first and then recId
 * and rating. The Parcel constructor reads them back in the same order through super(in).
 */
package com.dalnovel.point.ui.account.feedback.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class FeedBackViewParamModel extends ViewParamsModel {

    private Long recId;
    private int rating;

    public int getRating() {
        return rating;
    }

    public Long getRecId() {
        return recId;
    }

    /**
     * Reads only recId and rating, so the parcel must already be positioned just past the base
     * class fields.
     */
    public void readFromParcel(Parcel in) {
        recId = (Long) in.readValue(Long.class.getClassLoader());
        rating = in.readInt();
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setRecId(Long recId) {
        this.recId = recId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first because the Parcel constructor calls super(in) before reading
        // recId. Swapping these steps would misalign every field on the way back.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.recId);
        dest.writeInt(this.rating);
    }

    public FeedBackViewParamModel() {
    }

    public FeedBackViewParamModel(Long recId, int rating) {
        this.recId = recId;
        this.rating = rating;
    }

    /**
     * Autoboxes the primitive id into recId, and rating keeps its default of 0.
     */
    public FeedBackViewParamModel(long recId) {
        this.recId = recId;
    }

    protected FeedBackViewParamModel(Parcel in) {
        super(in);
        this.recId = (Long) in.readValue(Long.class.getClassLoader());
        this.rating = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FeedBackViewParamModel> CREATOR = new Parcelable.Creator<FeedBackViewParamModel>() {
        @Override
        public FeedBackViewParamModel createFromParcel(Parcel source) {
            return new FeedBackViewParamModel(source);
        }

        @Override
        public FeedBackViewParamModel[] newArray(int size) {
            return new FeedBackViewParamModel[size];
        }
    };
}
