/*
 * Request parameters that carry an email address for a check request, parceled as one string after
 * the RequestParams base fields.
 */
package com.dalnovel.point.data.account.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

/**
 * 功能描述:邮箱校验请求参数
 */

public class EmailFrogotCheckParams extends RequestParams {
    private String userEmail;

    /**
     * Convenience constructor. The no-argument form leaves userEmail null, which writeString and
     * readString carry through the parcel unchanged.
     */
    public EmailFrogotCheckParams(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its part first, and the Parcel constructor calls super(in) before
        // readString, which keeps both sides in step.
        super.writeToParcel(dest, flags);
        dest.writeString(this.userEmail);
    }

    public EmailFrogotCheckParams() {
    }

    protected EmailFrogotCheckParams(Parcel in) {
        super(in);
        this.userEmail = in.readString();
    }

    public static final Parcelable.Creator<EmailFrogotCheckParams> CREATOR = new Parcelable.Creator<EmailFrogotCheckParams>() {
        @Override
        public EmailFrogotCheckParams createFromParcel(Parcel source) {
            return new EmailFrogotCheckParams(source);
        }

        @Override
        public EmailFrogotCheckParams[] newArray(int size) {
            return new EmailFrogotCheckParams[size];
        }
    };
}
