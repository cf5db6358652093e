/*
 * Request parameters holding a single user card id string. writeToParcel writes it after the base
 * RequestParams fields, and the Parcel constructor that CREATOR calls reads it back in the same
 * order.
 */
package com.dalnovel.point.data.cart.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class DLocalCardIdSubmitParams extends RequestParams {
    private String userCardId;// dLocal支付 提交订单 cardsList 的userCardId

    public String getUserCardId() {
        return userCardId;
    }

    public void setUserCardId(String userCardId) {
        this.userCardId = userCardId;
    }

    public DLocalCardIdSubmitParams(String userCardId) {
        this.userCardId = userCardId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeString allows a null id, and readString in the constructor returns it as null.
        dest.writeString(this.userCardId);
    }

    public DLocalCardIdSubmitParams() {
    }

    /**
     * super(in) must consume the base fields before the card id is read, matching the super call
     * at the start of writeToParcel.
     */
    protected DLocalCardIdSubmitParams(Parcel in) {
        super(in);
        this.userCardId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DLocalCardIdSubmitParams> CREATOR = new Parcelable.Creator<DLocalCardIdSubmitParams>() {
        @Override
        public DLocalCardIdSubmitParams createFromParcel(Parcel source) {
            return new DLocalCardIdSubmitParams(source);
        }

        @Override
        public DLocalCardIdSubmitParams[] newArray(int size) {
            return new DLocalCardIdSubmitParams[size];
        }
    };
}
