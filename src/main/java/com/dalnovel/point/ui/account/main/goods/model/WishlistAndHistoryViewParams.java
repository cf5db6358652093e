/*
 * Carries a single int, type, as Parcelable view parameters for the wishlist and history screen.
 * writeToParcel writes only that int and the Parcel constructor reads it back, so both must change
 * together. CREATOR rebuilds instances through that constructor.
 */
package com.dalnovel.point.ui.account.main.goods.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class WishlistAndHistoryViewParams extends ViewParamsModel {
    public static final Parcelable.Creator<WishlistAndHistoryViewParams> CREATOR = new Parcelable.Creator<WishlistAndHistoryViewParams>() {
        @Override
        public WishlistAndHistoryViewParams createFromParcel(Parcel source) {
            return new WishlistAndHistoryViewParams(source);
        }

        @Override
        public WishlistAndHistoryViewParams[] newArray(int size) {
            return new WishlistAndHistoryViewParams[size];
        }
    };
    private int type;

    public WishlistAndHistoryViewParams(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
    }

    /**
     * Leaves type at 0.
     */
    public WishlistAndHistoryViewParams() {
    }

    protected WishlistAndHistoryViewParams(Parcel in) {
        this.type = in.readInt();
    }
}
