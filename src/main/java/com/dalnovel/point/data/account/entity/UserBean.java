/*
 * Carries a user's profile, registration state and login session token, and flattens all of them
 * into an Android Parcel so the object can move between components. writeToParcel and the
 * protected Parcel constructor walk the eleven fields in one fixed sequence that differs from the
 * declaration order. CREATOR rebuilds instances by handing the parcel to that constructor.
 */
package com.dalnovel.point.data.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

/**
 * 功能描述:用户信息
 */

public class UserBean  extends BaseParcelableBean {

    private String userPhone;
    private String userName;
    private String userEmail;
    //0:未注册 1:已注册
    private int isReg;
    /**
     * regTime and lastLoginTime are plain longs, so an unset time is parceled and read back as 0,
     * never as null.
     */
    private long regTime;
    private long lastLoginTime;
    /**
     * Travels through the parcel as an ordinary string with the rest of the bean, so any component
     * that receives a parceled UserBean also receives the token.
     */
    private String token;
    private String phoneCountryCode;
    private long userId;
    private String headImage;
    private int sex;

    public UserBean() {
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getIsReg() {
        return isReg;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public long getRegTime() {
        return regTime;
    }

    public int getSex() {
        return sex;
    }

    public String getToken() {
        return token;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setIsReg(int isReg) {
        this.isReg = isReg;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public void setRegTime(long regTime) {
        this.regTime = regTime;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence must match the constructor's reads position by position, because
        // values are read back by type alone. Swapping, say, sex and phoneCountryCode on only one
        // side would misread both.
        dest.writeString(this.userPhone);
        dest.writeString(this.userName);
        dest.writeString(this.userEmail);
        dest.writeLong(this.regTime);
        dest.writeLong(this.lastLoginTime);
        dest.writeString(this.token);
        dest.writeLong(this.userId);
        dest.writeString(this.headImage);
        dest.writeInt(this.sex);
        dest.writeString(this.phoneCountryCode);
        // isReg is written last even though it is declared fourth. A new field should be appended
        // at the same position on both the write and read sides.
        dest.writeInt(this.isReg);
    }

    /**
     * Reads the parcel in the write sequence. A string written as null comes back as null, while
     * every primitive field always gets a value.
     */
    protected UserBean(Parcel in) {
        this.userPhone = in.readString();
        this.userName = in.readString();
        this.userEmail = in.readString();
        this.regTime = in.readLong();
        this.lastLoginTime = in.readLong();
        this.token = in.readString();
        this.userId = in.readLong();
        this.headImage = in.readString();
        this.sex = in.readInt();
        this.phoneCountryCode = in.readString();
        this.isReg = in.readInt();
    }

    /**
     * The framework looks up this static field to recreate UserBean instances. newArray supplies
     * typed arrays when arrays of the bean are parceled.
     */
    public static final Parcelable.Creator<UserBean> CREATOR = new Parcelable.Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };
}
