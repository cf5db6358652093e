/*
 * Carries an email address and password as a request parameter object that can also travel through
 * an Android Parcel. The values are set in the two-argument constructor or by setters.
 * writeToParcel writes the parent RequestParams fields first and then the email and password. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so both sides
 * must be changed together.
 */
package com.dalnovel.point.data.account.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

/**
 * Email LogIn and Register网络请求参数封装类
 *
 */

public class EmailLoginRegisterParams extends RequestParams {
    /**
     * 用户邮箱
     */
    private String userEmail;
    /**
     * 密码
     */
    private String password;

    /**
     * Email LogIn and Register
     *
     * @param userEmail
     * @param password
     */
    public EmailLoginRegisterParams(String userEmail, String password) {
        super();

        this.userEmail = userEmail;
        this.password = password;
    }

    /*************************** get/set ***************************/

    public String getPassword() {
        return password;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    /*************************** writeToParcel && CREATOR***************************/
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Parent fields go first because the Parcel constructor calls super(in) before reading its
        // own two strings; swapping these steps would shift every later read.
        super.writeToParcel(out, flags);

        out.writeString(this.userEmail);
        out.writeString(this.password);
    }

    public EmailLoginRegisterParams() {
    }

    protected EmailLoginRegisterParams(Parcel in) {
        super(in);

        this.userEmail = in.readString();
        this.password = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel;
     * newArray supplies typed arrays when arrays of these objects are unparcelled.
     */
    public static final Parcelable.Creator<EmailLoginRegisterParams> CREATOR = new Parcelable.Creator<EmailLoginRegisterParams>() {
        @Override
        public EmailLoginRegisterParams createFromParcel(Parcel source) {
            return new EmailLoginRegisterParams(source);
        }

        @Override
        public EmailLoginRegisterParams[] newArray(int size) {
            return new EmailLoginRegisterParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
