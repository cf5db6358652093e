/*
 * Request parameters for deleting an account, carrying a single userInfo string that is parceled
 * after the RequestParams base fields.
 */
package com.dalnovel.point.data.account.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

/**
 * 功能描述: 删除账户参数
 */

public class DeleteAccountParams extends RequestParams {
   private String userInfo;

    public DeleteAccountParams() {
    }

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeString accepts null, so an unset userInfo is parceled and read back by the Parcel
        // constructor as null. In both directions it follows the base fields.
        dest.writeString(this.userInfo);
    }

    /**
     * Supplies the value at creation; the no-argument form leaves userInfo null.
     */
    public DeleteAccountParams(String userInfo) {
        this.userInfo = userInfo;
    }

    protected DeleteAccountParams(Parcel in) {
        super(in);
        this.userInfo = in.readString();
    }

    public static final Parcelable.Creator<DeleteAccountParams> CREATOR = new Parcelable.Creator<DeleteAccountParams>() {
        @Override
        public DeleteAccountParams[] newArray(int size) {
            return new DeleteAccountParams[size];
        }

        @Override
        public DeleteAccountParams createFromParcel(Parcel source) {
            return new DeleteAccountParams(source);
        }
    };
}
