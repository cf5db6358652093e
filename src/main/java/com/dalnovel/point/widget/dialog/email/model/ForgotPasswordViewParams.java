/*
 * Carries a single email string as a Parcelable view-params object, built the same way as
 * ForgotCodeViewParams. The email is set after empty construction, and writeToParcel and CREATOR
 * carry it across a Parcel.
 */
package com.dalnovel.point.widget.dialog.email.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class ForgotPasswordViewParams extends ViewParamsModel {

    public static final Parcelable.Creator<ForgotPasswordViewParams> CREATOR = new Parcelable.Creator<ForgotPasswordViewParams>() {
        @Override
        public ForgotPasswordViewParams createFromParcel(Parcel source) {
            return new ForgotPasswordViewParams(source);
        }

        @Override
        public ForgotPasswordViewParams[] newArray(int size) {
            return new ForgotPasswordViewParams[size];
        }
    };

    private String emailName;

    public ForgotPasswordViewParams() {
    }

    public String getEmailName() {
        return emailName;
    }

    public void setEmailName(String emailName) {
        this.emailName = emailName;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Writes the parent's data before the email, and the Parcel constructor reads back in exactly
     * this order. A new field must therefore be added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.emailName);
    }

    protected ForgotPasswordViewParams(Parcel in) {
        super(in);
        this.emailName = in.readString();
    }

}
