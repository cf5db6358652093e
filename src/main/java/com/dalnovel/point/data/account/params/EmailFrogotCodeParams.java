/*
 * Request parameters pairing an email address with an emailCheckCode, both parceled as strings
 * after the RequestParams base fields.
 */
package com.dalnovel.point.data.account.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

/**
 * 功能描述:邮箱验证
 */

public class EmailFrogotCodeParams extends RequestParams {
    private String userEmail;
    private String emailCheckCode;

    /**
     * Takes both values at once; the no-argument constructor leaves both null.
     */
    public EmailFrogotCodeParams(String userEmail, String emailCheckCode) {
        this.userEmail = userEmail;
        this.emailCheckCode = emailCheckCode;
    }

    public String getEmailCheckCode() {
        return emailCheckCode;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setEmailCheckCode(String emailCheckCode) {
        this.emailCheckCode = emailCheckCode;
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
        super.writeToParcel(dest, flags);
        // The email is written before the code. Because both are strings, reading them in a
        // different order in the Parcel constructor would swap them without any error.
        dest.writeString(this.userEmail);
        dest.writeString(this.emailCheckCode);
    }

    public EmailFrogotCodeParams() {
    }

    protected EmailFrogotCodeParams(Parcel in) {
        super(in);
        this.userEmail = in.readString();
        this.emailCheckCode = in.readString();
    }

    /**
     * The framework finds this static CREATOR to rebuild instances. createFromParcel delegates to
     * the protected constructor, so the reading logic stays in one place.
     */
    public static final Parcelable.Creator<EmailFrogotCodeParams> CREATOR = new Parcelable.Creator<EmailFrogotCodeParams>() {
        @Override
        public EmailFrogotCodeParams createFromParcel(Parcel source) {
            return new EmailFrogotCodeParams(source);
        }

        @Override
        public EmailFrogotCodeParams[] newArray(int size) {
            return new EmailFrogotCodeParams[size];
        }
    };
}
