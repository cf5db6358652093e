/*
 * Request parameters holding a fission code and an spm string. They are written to a Parcel after
 * the RequestParams fields and read back in the same order.
 */
package com.dalnovel.point.ui.others.webview.game;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

@SuppressWarnings("ALL")
public class GameRequestParams extends RequestParams {
    public static final Parcelable.Creator<GameRequestParams> CREATOR = new Parcelable.Creator<GameRequestParams>() {
        @Override
        public GameRequestParams createFromParcel(Parcel source) {
            return new GameRequestParams(source);
        }

        @Override
        public GameRequestParams[] newArray(int size) {
            return new GameRequestParams[size];
        }
    };

    private String fissionCode;
    private String spm;

    /**
     * Leaves both fields null; spm is set only through setSpm.
     */
    public GameRequestParams() {
    }

    public GameRequestParams(String fissionCode) {
        this.fissionCode = fissionCode;
    }

    public String getFissionCode() {
        return fissionCode;
    }

    public String getSpm() {
        return spm;
    }

    public void setFissionCode(String fissionCode) {
        this.fissionCode = fissionCode;
    }

    public void setSpm(String spm) {
        this.spm = spm;
    }

    /**
     * The order here must match the Parcel constructor: superclass fields, then fissionCode, then
     * spm. Swapping the two string writes would put each value into the other field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.fissionCode);
        dest.writeString(this.spm);
    }

    public GameRequestParams(Parcel in) {
        super(in);
        this.fissionCode = in.readString();
        this.spm = in.readString();
    }
}
