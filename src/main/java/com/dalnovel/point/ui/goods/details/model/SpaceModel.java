/*
 * Describes a spacer item by background color and height and parcels them as an int then a float.
 * The Parcel constructor reads them back in that same order.
 */
package com.dalnovel.point.ui.goods.details.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.BaseParcelableModel;

public class SpaceModel extends BaseParcelableModel {

    /**
     * Color.WHITE is an opaque ARGB int and applies when the no-arg constructor is used. The
     * two-argument and Parcel constructors overwrite it.
     */
    private int bgColor = Color.WHITE;

    /**
     * No unit is applied here. The value is stored and parceled as given and defaults to 0.
     */
    private float height;

    public SpaceModel() {
    }

    public int getBgColor() {
        return bgColor;
    }

    public float getHeight() {
        return height;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setHeight(float height) {
        this.height = height;
    }
    public static final Parcelable.Creator<SpaceModel> CREATOR = new Parcelable.Creator<SpaceModel>() {
        @Override
        public SpaceModel createFromParcel(Parcel source) {
            return new SpaceModel(source);
        }

        @Override
        public SpaceModel[] newArray(int size) {
            return new SpaceModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public SpaceModel(int bgColor, float height) {
        this.bgColor = bgColor;
        this.height = height;
    }

    protected SpaceModel(Parcel in) {
        this.bgColor = in.readInt();
        this.height = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bgColor);
        dest.writeFloat(this.height);
    }
}
