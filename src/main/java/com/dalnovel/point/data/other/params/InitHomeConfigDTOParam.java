/*
 * Wraps a single home category code for a request and round-trips it through an Android Parcel
 * after the base RequestParams data.
 */
package com.dalnovel.point.data.other.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class InitHomeConfigDTOParam extends RequestParams {

    public static final Parcelable.Creator<InitHomeConfigDTOParam> CREATOR = new Parcelable.Creator<InitHomeConfigDTOParam>() {

        @Override
        public InitHomeConfigDTOParam[] newArray(int size) {
            return new InitHomeConfigDTOParam[size];
        }

        @Override
        public InitHomeConfigDTOParam createFromParcel(Parcel source) {
            return new InitHomeConfigDTOParam(source);
        }

    };

    private String homeCatCode;

    public InitHomeConfigDTOParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Marked as an override, so RequestParams itself declares this getter; here it returns the
     * field kept in this subclass.
     */
    @Override
    public String getHomeCatCode() {
        return homeCatCode;
    }

    @Override
    public void setHomeCatCode(String homeCatCode) {
        this.homeCatCode = homeCatCode;
    }

    /**
     * Writes the base data first, then the one string that the Parcel constructor reads back after
     * super(in).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.homeCatCode);
    }

    protected InitHomeConfigDTOParam(Parcel in) {
        super(in);
        this.homeCatCode = in.readString();
    }
}
