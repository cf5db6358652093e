/*
 * Carries an int id and a current position as Parcelable view parameters, layered on
 * ViewParamsModel. writeToParcel and the Parcel constructor share a fixed field order.
 */
package com.dalnovel.point.ui.category.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class CategoryChildViewParams extends ViewParamsModel {
    private int currentPosition;
    private int recId;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public int getRecId() {
        return recId;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setRecId(int recId) {
        this.recId = recId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order here is the parent fields, then recId, then currentPosition. The Parcel
        // constructor below reads them in exactly this order, so swapping either pair would
        // exchange the two values.
        dest.writeInt(this.recId);
        dest.writeInt(this.currentPosition);
    }

    public CategoryChildViewParams(Parcel in) {
        super(in);
        this.recId = in.readInt();
        this.currentPosition = in.readInt();
    }

    public static final Parcelable.Creator<CategoryChildViewParams> CREATOR = new Parcelable.Creator<CategoryChildViewParams>() {
        @Override
        public CategoryChildViewParams createFromParcel(Parcel source) {
            return new CategoryChildViewParams(source);
        }

        @Override
        public CategoryChildViewParams[] newArray(int size) {
            return new CategoryChildViewParams[size];
        }
    };

    /**
     * Leaves recId and currentPosition at 0 until their setters are called.
     */
    public CategoryChildViewParams() {
    }
}
