/*
 * Request parameters for home data that hold a home type of their own and pass the category code
 * to the inherited setHomeCatCode. Only homeType is added to the parcel after the superclass
 * state, so the category code travels only inside whatever the superclass writes.
 */
package com.dalnovel.point.data.goods.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class GetHomeDataParams extends RequestParams {

    public static final Parcelable.Creator<GetHomeDataParams> CREATOR = new Parcelable.Creator<GetHomeDataParams>() {
        @Override
        public GetHomeDataParams createFromParcel(Parcel source) {
            return new GetHomeDataParams(source);
        }

        @Override
        public GetHomeDataParams[] newArray(int size) {
            return new GetHomeDataParams[size];
        }
    };
    private int homeType;

    public GetHomeDataParams(int homeType, String homeCatCode) {
        this.homeType = homeType;
        // The category code is not kept in a field of this class; it is stored through the
        // inherited setter.
        setHomeCatCode(homeCatCode);
    }

    public int getHomeType() {
        return homeType;
    }

    public void setHomeType(int homeType) {
        this.homeType = homeType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.homeType);
    }

    public GetHomeDataParams() {
    }

    protected GetHomeDataParams(Parcel in) {
        super(in);
        this.homeType = in.readInt();
    }
}
