/*
 * Request parameters that carry a share code and can be parcelled between Android components. The
 * parcel constructor reads the parent's fields first and then the share code, which mirrors
 * writeToParcel, so both must keep the same order.
 */
package com.dalnovel.point.ui.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class GameShareCodeRequest extends RequestParams {
    private String shareCode;

    public GameShareCodeRequest(Parcel in) {
        super(in);
        this.shareCode = in.readString();
    }

    /**
     * Parcelable needs this creator so that instances and arrays can be rebuilt from a parcel.
     */
    public static final Parcelable.Creator<GameShareCodeRequest> CREATOR = new Parcelable.Creator<GameShareCodeRequest>() {
        @Override
        public GameShareCodeRequest createFromParcel(Parcel source) {
            return new GameShareCodeRequest(source);
        }

        @Override
        public GameShareCodeRequest[] newArray(int size) {
            return new GameShareCodeRequest[size];
        }
    };

    public GameShareCodeRequest(String shareCode) {
        this.shareCode = shareCode;
    }

    public GameShareCodeRequest() {
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.shareCode);
    }
}
