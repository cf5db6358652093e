/*
 * Holds profile fields for a user update (head image, sex and user name) and moves them through an
 * Android Parcel. The constructor sets all three, and setters can change them afterwards.
 * writeToParcel writes the parent fields, the head image, sex and user name, and the Parcel
 * constructor used by CREATOR reads them in the same order.
 */
package com.dalnovel.point.data.account.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

/**
 * UpdateUser的网络请求参数封装类
 *
 */

public class UpdateUserParams extends RequestParams {
    /**
     * 用户头像
     */
    private String headImage;
    /**
     * 性别
     */
    private Integer sex;
    /**
     * 用户昵称
     */
    private String userName;

    public UpdateUserParams(String headImage, Integer sex, String userName) {
        super();

        this.headImage = headImage;
        // sex is a boxed Integer, so the caller may pass null as well as a number.
        this.sex = sex;
        this.userName = userName;
    }

    /*************************** get/set ***************************/
    public String getHeadImage() {
        return headImage;
    }

    public Integer getSex() {
        return sex;
    }

    public String getUserName() {
        return userName;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /*************************** writeToParcel && CREATOR***************************/
    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

        out.writeString(this.headImage);
        // writeValue records the type with the value, so readValue returns null for a null sex and
        // an Integer otherwise; a plain writeInt could not carry null.
        out.writeValue(this.sex);
        out.writeString(this.userName);
    }

    public UpdateUserParams() {
    }

    protected UpdateUserParams(Parcel in) {
        super(in);

        this.headImage = in.readString();
        this.sex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.userName = in.readString();
    }

    public static final Parcelable.Creator<UpdateUserParams> CREATOR = new Parcelable.Creator<UpdateUserParams>() {
        @Override
        public UpdateUserParams createFromParcel(Parcel source) {
            return new UpdateUserParams(source);
        }

        @Override
        public UpdateUserParams[] newArray(int size) {
            return new UpdateUserParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
