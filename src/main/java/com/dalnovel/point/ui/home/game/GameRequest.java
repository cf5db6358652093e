/*
 * Request parameters that carry a single type string on top of RequestParams, and can be
 * parcelled. The Parcel constructor reads the base fields and then type, the same order
 * writeToParcel writes them; reordering one side makes the other misread.
 */
package com.dalnovel.point.ui.home.game;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class GameRequest extends RequestParams {
    private String type;

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public GameRequest(String type) {
        this.type = type;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.type);
    }

    public GameRequest(Parcel in) {
        super(in);
        this.type = in.readString();
    }

    /**
     * The no-argument form leaves type null.
     */
    public GameRequest() {
    }
    public static final Parcelable.Creator<GameRequest> CREATOR = new Parcelable.Creator<GameRequest>() {
        @Override
        public GameRequest createFromParcel(Parcel source) {
            return new GameRequest(source);
        }

        @Override
        public GameRequest[] newArray(int size) {
            return new GameRequest[size];
        }
    };

}
