/*
 * Carries the social login parameters to the phone-binding screen as a Parcelable. writeToParcel
 * writes the superclass fields first and then the SocialLoginParams, and the Parcel constructor
 * reads them back in that same order.
 */
package com.dalnovel.point.ui.account.login.social.bind.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.data.account.params.SocialLoginParams;

public class BindPhoneViewParams extends ViewParamsModel {
    private SocialLoginParams socialLoginParams;

    public BindPhoneViewParams(SocialLoginParams socialLoginParams) {
        this.socialLoginParams = socialLoginParams;
    }

    public SocialLoginParams getSocialLoginParams() {
        return socialLoginParams;
    }

    public void setSocialLoginParams(SocialLoginParams socialLoginParams) {
        this.socialLoginParams = socialLoginParams;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.socialLoginParams, flags);
    }

    public BindPhoneViewParams() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote: the superclass fields, then the nested
     * parcelable. It uses the SocialLoginParams class loader so the nested object's class can be
     * found when unparcelling.
     */
    protected BindPhoneViewParams(Parcel in) {
        super(in);
        this.socialLoginParams = in.readParcelable(SocialLoginParams.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable contract needs this creator so instances and arrays can be rebuilt from a
     * Parcel.
     */
    public static final Parcelable.Creator<BindPhoneViewParams> CREATOR = new Parcelable.Creator<BindPhoneViewParams>() {
        @Override
        public BindPhoneViewParams createFromParcel(Parcel source) {
            return new BindPhoneViewParams(source);
        }

        @Override
        public BindPhoneViewParams[] newArray(int size) {
            return new BindPhoneViewParams[size];
        }
    };
}
