/*
 * Carries what a web page screen needs to open: the URL, a title, an optional POST body and a bar
 * type string, on top of whatever the base view-params model holds. Parcelling writes the base
 * fields first through super, then url, title, postData and barType. The parcel constructor reads
 * them in that same order. WebViewBlindBoxParams appends its own fields after these, so inserting
 * a field here shifts the parcel layout for both classes.
 */
package com.dalnovel.point.ui.others.webview.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class WebViewParams extends ViewParamsModel {

    public static final Parcelable.Creator<WebViewParams> CREATOR = new Parcelable.Creator<WebViewParams>() {
        @Override
        public WebViewParams createFromParcel(Parcel in) {
            return new WebViewParams(in);
        }

        @Override
        public WebViewParams[] newArray(int size) {
            return new WebViewParams[size];
        }
    };

    private String url;
    private String title;

    private String postData;

    private String barType;

    public WebViewParams() {
    }

    public String getBarType() {
        return barType;
    }

    public String getPostData() {
        return postData;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setBarType(String barType) {
        this.barType = barType;
    }

    public void setPostData(String postData) {
        this.postData = postData;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * It is protected so that subclass parcel constructors can chain through it before reading
     * their own fields.
     */
    protected WebViewParams(Parcel in) {
        super(in);
        url = in.readString();
        title = in.readString();
        postData = in.readString();
        barType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeString(this.postData);
        dest.writeString(this.barType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
