/*
 * Web view parameters for this screen that add no fields of their own, so parcelling writes and
 * reads exactly what the base class does. The class's own CREATOR lets a Parcel rebuild this
 * subclass rather than the base type.
 */
package com.dalnovel.point.ui.cart.tabby;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.point.ui.others.webview.model.WebViewParams;

public class WebViewTabbyParams extends WebViewParams {

    public WebViewTabbyParams() {
    }

    protected WebViewTabbyParams(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * newArray gives typed arrays of this class, and createFromParcel goes through the protected
     * constructor, which reads only base fields.
     */
    public static final Parcelable.Creator<WebViewTabbyParams> CREATOR = new Parcelable.Creator<WebViewTabbyParams>() {
        @Override
        public WebViewTabbyParams createFromParcel(Parcel in) {
            return new WebViewTabbyParams(in);
        }

        @Override
        public WebViewTabbyParams[] newArray(int size) {
            return new WebViewTabbyParams[size];
        }
    };
}
