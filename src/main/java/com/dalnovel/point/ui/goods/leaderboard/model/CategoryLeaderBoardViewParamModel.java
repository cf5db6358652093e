/*
 * View parameters that carry a group category id on top of the ViewParamsModel fields. In the
 * parcel form the superclass part comes first and groupCatId follows. The Parcel constructor reads
 * in that order, and CREATOR builds instances through it.
 */
package com.dalnovel.point.ui.goods.leaderboard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class CategoryLeaderBoardViewParamModel extends ViewParamsModel {

    private String groupCatId;

    public CategoryLeaderBoardViewParamModel() {
    }

    public String getGroupCatId() {
        return groupCatId;
    }

    /**
     * Reads only groupCatId, so the parcel must already be positioned past the superclass part.
     */
    public void readFromParcel(Parcel parcel) {
        groupCatId = parcel.readString();
    }

    public void setGroupCatId(String groupCatId) {
        this.groupCatId = groupCatId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(groupCatId);
    }

    /**
     * super(parcel) must consume exactly what super.writeToParcel wrote, or groupCatId is read
     * from the wrong position.
     */
    protected CategoryLeaderBoardViewParamModel(Parcel parcel) {
        super(parcel);
        groupCatId = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CategoryLeaderBoardViewParamModel> CREATOR = new Parcelable.Creator<CategoryLeaderBoardViewParamModel>() {
        @Override
        public CategoryLeaderBoardViewParamModel createFromParcel(Parcel parcel) {
            return new CategoryLeaderBoardViewParamModel(parcel);
        }

        @Override
        public CategoryLeaderBoardViewParamModel[] newArray(int size) {
            return new CategoryLeaderBoardViewParamModel[size];
        }
    };
}
