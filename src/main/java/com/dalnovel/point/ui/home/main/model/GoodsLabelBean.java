/*
 * Describes a goods label as a Parcelable bean. A label has text with a text color and a
 * background color, an image URL, an int location and an int type. Values are set one by one
 * through the setters and cross a Parcel as six fields in their declared order.
 */
package com.dalnovel.point.ui.home.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class GoodsLabelBean extends BaseParcelableBean {
    /**
     * The colors are kept as plain strings and are not parsed or checked here, so any format the
     * caller gives is stored unchanged.
     */
    private String bgColor;
    private String imageUrl;
    /**
     * location and type are primitive ints, so a label built with the no-argument constructor
     * reads 0 for both. No range is enforced.
     */
    private int location;
    private String text;
    private String textColor;
    private int type;

    public GoodsLabelBean() {
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getLocation() {
        return location;
    }

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    public int getType() {
        return type;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Strings and ints are written in declared order: bgColor, imageUrl, location, text,
     * textColor, type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bgColor);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.location);
        dest.writeString(this.text);
        dest.writeString(this.textColor);
        dest.writeInt(this.type);
    }

    /**
     * The reads must match writeToParcel exactly. Moving one read shifts every field after it,
     * because a Parcel has no field names, only positions.
     */
    protected GoodsLabelBean(Parcel in) {
        this.bgColor = in.readString();
        this.imageUrl = in.readString();
        this.location = in.readInt();
        this.text = in.readString();
        this.textColor = in.readString();
        this.type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses createFromParcel to rebuild a label from the positional data above. newArray
     * only sizes an empty array.
     */
    public static final Parcelable.Creator<GoodsLabelBean> CREATOR = new Parcelable.Creator<GoodsLabelBean>() {
        @Override
        public GoodsLabelBean createFromParcel(Parcel source) {
            return new GoodsLabelBean(source);
        }

        @Override
        public GoodsLabelBean[] newArray(int size) {
            return new GoodsLabelBean[size];
        }
    };
}
