/*
 * Extends the web page parameters with three more strings: an old URL, a share code and a game
 * code. Parcelling writes the parent's fields first through super.writeToParcel and then these
 * three. The parcel constructor reads them back in the same order after super(in), so the two
 * sides must stay aligned.
 */
package com.dalnovel.point.ui.others.webview.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WebViewBlindBoxParams extends WebViewParams {

    /**
     * This class has its own CREATOR, so unparcelling rebuilds a WebViewBlindBoxParams with the
     * three extra fields rather than the parent type.
     */
    public static final Parcelable.Creator<WebViewBlindBoxParams> CREATOR = new Parcelable.Creator<WebViewBlindBoxParams>() {
        @Override
        public WebViewBlindBoxParams createFromParcel(Parcel in) {
            return new WebViewBlindBoxParams(in);
        }

        @Override
        public WebViewBlindBoxParams[] newArray(int size) {
            return new WebViewBlindBoxParams[size];
        }
    };

    private String oldUrl;
    private String shareCode;
    private String gameCode;

    public WebViewBlindBoxParams() {
    }

    public String getOldUrl() {
        return oldUrl;
    }

    public void setOldUrl(String oldUrl) {
        this.oldUrl = oldUrl;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public String getGameCode() {
        return gameCode;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields must come first, because the parcel constructor reads them through
        // super(in) before it reads these three strings.
        super.writeToParcel(dest, flags);
        dest.writeString(oldUrl);
        dest.writeString(shareCode);
        dest.writeString(gameCode);
    }

    protected WebViewBlindBoxParams(Parcel in) {
        super(in);
        oldUrl = in.readString();
        shareCode = in.readString();
        gameCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
