/*
 * Request body holding one code string and carried as a Parcelable: writeToParcel writes the
 * parent's fields first and then the code, and the Parcel constructor reads them back in that same
 * order.
 */
package com.dalnovel.point.ui.cart.onlinepaystatus.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

/** Body of common/getAdByCode: the ad location code. */
public class OnlinePayRequestParams extends RequestParams {

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<OnlinePayRequestParams> CREATOR = new Parcelable.Creator<OnlinePayRequestParams>() {
        @Override
        public OnlinePayRequestParams[] newArray(int size) {
            return new OnlinePayRequestParams[size];
        }

        @Override
        public OnlinePayRequestParams createFromParcel(Parcel source) {
            return new OnlinePayRequestParams(source);
        }
    };
    String code;

    public OnlinePayRequestParams(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.code);
    }

    /**
     * Must read in the order writeToParcel writes, parent fields before code, or the values shift.
     */
    protected OnlinePayRequestParams(Parcel in) {
        super(in);
        this.code = in.readString();
    }
}
