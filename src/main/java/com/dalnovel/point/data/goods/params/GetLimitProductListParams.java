/*
 * Request parameters that carry one int limit status for a product list request, parcelable
 * through CREATOR and the protected Parcel constructor. writeToParcel appends the status after the
 * superclass state.
 */
package com.dalnovel.point.data.goods.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class GetLimitProductListParams extends RequestParams {

    public static final Parcelable.Creator<GetLimitProductListParams> CREATOR = new Parcelable.Creator<GetLimitProductListParams>() {
        @Override
        public GetLimitProductListParams createFromParcel(Parcel source) {
            return new GetLimitProductListParams(source);
        }

        @Override
        public GetLimitProductListParams[] newArray(int size) {
            return new GetLimitProductListParams[size];
        }
    };
    private int limitStatus;

    public GetLimitProductListParams(int limitStatus) {
        this.limitStatus = limitStatus;
    }

    public int getLimitStatus() {
        return limitStatus;
    }

    /**
     * Reads only the status int and no superclass state, so the parcel must already be positioned
     * at that int.
     */
    public void readFromParcel(Parcel input) {
        this.limitStatus = input.readInt();
    }

    public void setLimitStatus(int limitStatus) {
        this.limitStatus = limitStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.limitStatus);
    }

    /**
     * Leaves limitStatus at 0.
     */
    public GetLimitProductListParams() {
    }

    protected GetLimitProductListParams(Parcel in) {
        super(in);
        this.limitStatus = in.readInt();
    }
}
