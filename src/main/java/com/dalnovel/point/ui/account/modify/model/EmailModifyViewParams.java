/*
 * Carries an email name and a check code between screens as a Parcelable view-parameter object.
 * Writing lets the parent ViewParamsModel store its own state first and then appends the two
 * strings; the Parcel constructor reads in exactly that order, so any new field must be added at
 * the same position on both sides.
 */
package com.dalnovel.point.ui.account.modify.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class EmailModifyViewParams extends ViewParamsModel {

    private String emailName;
    private String emailCheckCode;

    public EmailModifyViewParams(String emailName, String emailCheckCode) {
        this.emailName = emailName;
        this.emailCheckCode = emailCheckCode;
    }

    public String getEmailCheckCode() {
        return emailCheckCode;
    }

    public String getEmailName() {
        return emailName;
    }

    public void setEmailCheckCode(String emailCheckCode) {
        this.emailCheckCode = emailCheckCode;
    }

    public void setEmailName(String emailName) {
        this.emailName = emailName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data must come first because the Parcel constructor calls super(in) before
        // reading the two strings.
        super.writeToParcel(dest, flags);
        dest.writeString(this.emailName);
        dest.writeString(this.emailCheckCode);
    }

    /**
     * Used by CREATOR to rebuild an instance; a string that was null when written comes back null.
     */
    protected EmailModifyViewParams(Parcel in) {
        super(in);
        this.emailName = in.readString();
        this.emailCheckCode = in.readString();
    }

    /**
     * Android finds this static field by name to unparcel instances; newArray returns an array of
     * the requested size filled with nulls.
     */
    public static final Parcelable.Creator<EmailModifyViewParams> CREATOR = new Parcelable.Creator<EmailModifyViewParams>() {
        @Override
        public EmailModifyViewParams createFromParcel(Parcel source) {
            return new EmailModifyViewParams(source);
        }

        @Override
        public EmailModifyViewParams[] newArray(int size) {
            return new EmailModifyViewParams[size];
        }
    };
}
