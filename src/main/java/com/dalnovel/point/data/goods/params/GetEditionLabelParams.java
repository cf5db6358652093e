/*
 * Request parameters that carry a single edition id for a label lookup, parcelable through
 * CREATOR, which hands the parcel to the protected constructor. That constructor reads the
 * superclass state via super(in) and then the one long that writeToParcel appends.
 */
package com.dalnovel.point.data.goods.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class GetEditionLabelParams extends RequestParams {

    public static final Parcelable.Creator<GetEditionLabelParams> CREATOR = new Parcelable.Creator<GetEditionLabelParams>() {
        @Override
        public GetEditionLabelParams createFromParcel(Parcel source) {
            return new GetEditionLabelParams(source);
        }

        @Override
        public GetEditionLabelParams[] newArray(int size) {
            return new GetEditionLabelParams[size];
        }
    };
    private long edtionId;

    public GetEditionLabelParams(long edtionId) {
        this.edtionId = edtionId;
    }

    public long getEdtionId() {
        return edtionId;
    }

    public void setEdtionId(long edtionId) {
        this.edtionId = edtionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.edtionId);
    }

    /**
     * Leaves edtionId at 0 until setEdtionId is called.
     */
    public GetEditionLabelParams() {
    }

    protected GetEditionLabelParams(Parcel in) {
        super(in);
        this.edtionId = in.readLong();
    }
}
