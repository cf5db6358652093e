/*
 * Holds the four values of an email change request (address, password, confirmation and email
 * check code) and moves them through an Android Parcel. Values arrive by the four-argument
 * constructor or by setters, and the class does not compare password with confirmPass or check any
 * value. writeToParcel writes the parent fields and then the four strings in a fixed order. The
 * Parcel constructor used by CREATOR reads them back in that same order.
 */
package com.dalnovel.point.data.account.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

/**
 * Email Modify网络请求参数封装类
 *
 */

public class EmailModifyParams extends RequestParams {
    /**
     * 用户邮箱
     */
    private String userEmail;
    /**
     * 密码
     */
    private String password;
    /**
     * 确认密码
     */
    private String confirmPass;
    /**
     * 邮箱的验证码
     */
    private String emailCheckCode;

    public EmailModifyParams(String userEmail, String password, String confirmPass, String emailCheckCode) {
        super();

        this.userEmail = userEmail;
        this.password = password;
        this.confirmPass = confirmPass;
        this.emailCheckCode = emailCheckCode;
    }

    /*************************** get/set ***************************/
    public String getConfirmPass() {
        return confirmPass;
    }

    public String getEmailCheckCode() {
        return emailCheckCode;
    }

    public String getPassword() {
        return password;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setConfirmPass(String confirmPass) {
        this.confirmPass = confirmPass;
    }

    public void setEmailCheckCode(String emailCheckCode) {
        this.emailCheckCode = emailCheckCode;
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
        // Parent data is written first because the Parcel constructor reads it with super(in)
        // before the four strings.
        super.writeToParcel(out, flags);

        out.writeString(this.userEmail);
        out.writeString(this.password);
        out.writeString(this.confirmPass);
        out.writeString(this.emailCheckCode);
    }

    public EmailModifyParams() {
    }

    /**
     * Reads the strings in the exact order writeToParcel wrote them; writeString and readString
     * carry null, so a field left unset comes back null.
     */
    protected EmailModifyParams(Parcel in) {
        super(in);

        this.userEmail = in.readString();
        this.password = in.readString();
        this.confirmPass = in.readString();
        this.emailCheckCode = in.readString();
    }

    public static final Parcelable.Creator<EmailModifyParams> CREATOR = new Creator<EmailModifyParams>() {
        @Override
        public EmailModifyParams[] newArray(int size) {
            return new EmailModifyParams[size];
        }

        @Override
        public EmailModifyParams createFromParcel(Parcel source) {
            return new EmailModifyParams(source);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
