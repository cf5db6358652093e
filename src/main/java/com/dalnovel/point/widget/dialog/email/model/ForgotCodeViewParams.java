/*
 * Holds one email string as a Parcelable view-params object for an email dialog. Callers build it
 * with the empty constructor and setEmailName. writeToParcel writes the parent's fields and then
 * the email, and CREATOR rebuilds an instance through the protected Parcel constructor.
 */
package com.dalnovel.point.widget.dialog.email.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class ForgotCodeViewParams extends ViewParamsModel {

    public static final Parcelable.Creator<ForgotCodeViewParams> CREATOR = new Parcelable.Creator<ForgotCodeViewParams>() {
        @Override
        public ForgotCodeViewParams createFromParcel(Parcel source) {
            return new ForgotCodeViewParams(source);
        }

        @Override
        public ForgotCodeViewParams[] newArray(int size) {
            return new ForgotCodeViewParams[size];
        }
    };

    private String emailName;

    public ForgotCodeViewParams() {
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


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.emailName);
    }

    /**
     * Reads the parent's fields first and the email last, mirroring writeToParcel. Reordering
     * either side would shift every value read after the change.
     */
    protected ForgotCodeViewParams(Parcel in) {
        super(in);
        this.emailName = in.readString();
    }

}
