/*
 * Extends the shared view params with a single back flag. It is parcelled after the superclass
 * fields and read back in the same order, so the flag survives being passed to the screen.
 */
package com.dalnovel.point.ui.wishlist.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

/**
 * View params of the wishlist list: whether it shows a back control (true when it is a screen of
 * its own rather than a tab or the cart's dialog).
 */
public class WishlistViewParams extends ViewParamsModel {

    private boolean hasBack;

    /**
     * Code-built params start with hasBack false until the setter runs.
     */
    public WishlistViewParams() {
    }

    public boolean isHasBack() {
        return hasBack;
    }

    public void setHasBack(boolean hasBack) {
        this.hasBack = hasBack;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The flag goes after the superclass fields as one byte. The parcel constructor must read
        // it after super(in), or the two reads would go out of step.
        dest.writeByte(hasBack ? (byte) 1 : (byte) 0);
    }

    protected WishlistViewParams(Parcel in) {
        super(in);
        // Any non-zero byte reads back as true.
        hasBack = in.readByte() != 0;
    }

    /**
     * Android finds this static CREATOR to rebuild the params from a parcel; newArray only sizes a
     * typed array.
     */
    public static final Parcelable.Creator<WishlistViewParams> CREATOR = new Parcelable.Creator<WishlistViewParams>() {
        @Override
        public WishlistViewParams createFromParcel(Parcel source) {
            return new WishlistViewParams(source);
        }

        @Override
        public WishlistViewParams[] newArray(int size) {
            return new WishlistViewParams[size];
        }
    };
}
