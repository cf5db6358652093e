/*
 * Carries the cart tab's settings between screens: whether a back control is shown, the page and
 * page type the user came from, a category recommendation id and a key method string. All of them
 * are packed into a Parcel after the base params.
 */
package com.dalnovel.point.ui.cart.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.analytics.model.ViewTraceModel;
import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class MainTabViewParams extends ViewParamsModel {

    private boolean hasBack;

    private String fromPage;

    private String fromPageType;

    /**
     * Defaults to 0 when neither the two-argument constructor nor the setter supplies a value.
     */
    private int categoryRecId = 0;

    private String keyMethod;

    public MainTabViewParams() {

    }

    /**
     * Leaves fromPage, fromPageType and keyMethod null.
     */
    public MainTabViewParams(boolean hasBack, int categoryRecId) {
        this.hasBack = hasBack;
        this.categoryRecId = categoryRecId;
    }

    public MainTabViewParams(ViewTraceModel model) {
        super(model);
    }

    public int getCategoryRecId() {
        return categoryRecId;
    }

    public String getFromPage() {
        return fromPage;
    }

    public String getFromPageType() {
        return fromPageType;
    }

    public String getKeyMethod() {
        return keyMethod;
    }

    public boolean isHasBack() {
        return hasBack;
    }

    public void setCategoryRecId(int categoryRecId) {
        this.categoryRecId = categoryRecId;
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    public void setFromPageType(String fromPageType) {
        this.fromPageType = fromPageType;
    }

    public void setHasBack(boolean hasBack) {
        this.hasBack = hasBack;
    }

    public void setKeyMethod(String keyMethod) {
        this.keyMethod = keyMethod;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written first and the five fields follow in a fixed order. The Parcel
        // constructor must read them back in exactly this order, or values land in the wrong
        // fields.
        super.writeToParcel(dest, flags);
        // The boolean travels as one byte, 1 for true and 0 for false.
        dest.writeByte(this.hasBack ? (byte) 1 : (byte) 0);
        dest.writeString(this.fromPage);
        dest.writeString(this.fromPageType);
        dest.writeInt(this.categoryRecId);
        dest.writeString(this.keyMethod);
    }

    protected MainTabViewParams(Parcel in) {
        super(in);
        // Any non-zero byte reads back as true.
        this.hasBack = in.readByte() != 0;
        this.fromPage = in.readString();
        this.fromPageType = in.readString();
        this.categoryRecId = in.readInt();
        this.keyMethod = in.readString();
    }

    /**
     * Lets Android rebuild the params from a Parcel, for example when they are passed inside an
     * Intent or Bundle.
     */
    public static final Parcelable.Creator<MainTabViewParams> CREATOR = new Parcelable.Creator<MainTabViewParams>() {
        @Override
        public MainTabViewParams createFromParcel(Parcel source) {
            return new MainTabViewParams(source);
        }

        @Override
        public MainTabViewParams[] newArray(int size) {
            return new MainTabViewParams[size];
        }
    };
}
