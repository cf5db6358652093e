/*
 * Collects the values for a social login request (phone and country code, a code string,
 * third-party login type and id, nickname, sex and head image) and parcels them. There is no
 * field-setting constructor, so callers fill the object through setters; strings left unset stay
 * null and ints left unset stay 0. writeToParcel writes the parent fields and then the eight
 * values, and the Parcel constructor used by CREATOR reads the same eight values in the same
 * order.
 */
package com.dalnovel.point.data.account.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

/**
 * Social Login的参数网络请求数据封装类
 *
 */

public class SocialLoginParams extends RequestParams {
    /**
     * phone number
     */
    private String userPhone;
    /**
     * 验证码
     */
    private String num;
    /**
     * thirdLoginType and sex are primitives, so after parcelling a value of 0 cannot be told apart
     * from one that was never set.
     */
    private int thirdLoginType;
    private String thirdId;
    private String nickName;
    private int sex;
    private String headImage;
    private String phoneCountryCode;

    /*************************** get ***************************/
    public String getHeadImage() {
        return headImage;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNum() {
        return num;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public int getSex() {
        return sex;
    }

    public String getThirdId() {
        return thirdId;
    }

    public int getThirdLoginType() {
        return thirdLoginType;
    }

    public String getUserPhone() {
        return userPhone;
    }

    /*************************** set ***************************/

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public void setThirdLoginType(int thirdLoginType) {
        this.thirdLoginType = thirdLoginType;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    /*************************** Parcel && CREATOR ***************************/
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The sequence here is string, string, int, string, string, int, string, string, and the
        // Parcel constructor reads the same sequence; any new field must go into both methods at
        // the same position.
        super.writeToParcel(out, flags);

        out.writeString(this.userPhone);
        out.writeString(this.num);
        out.writeInt(this.thirdLoginType);
        out.writeString(this.thirdId);
        out.writeString(this.nickName);
        out.writeInt(this.sex);
        out.writeString(this.headImage);
        out.writeString(this.phoneCountryCode);
    }

    /**
     * Used by callers that then fill each field with the setters.
     */
    public SocialLoginParams() {
    }

    /**
     * super(in) runs first so the parent data is consumed before userPhone is read.
     */
    protected SocialLoginParams(Parcel in) {
        super(in);

        this.userPhone = in.readString();
        this.num = in.readString();
        this.thirdLoginType = in.readInt();
        this.thirdId = in.readString();
        this.nickName = in.readString();
        this.sex = in.readInt();
        this.headImage = in.readString();
        this.phoneCountryCode = in.readString();
    }

    public static final Parcelable.Creator<SocialLoginParams> CREATOR = new Parcelable.Creator<SocialLoginParams>() {
        @Override
        public SocialLoginParams createFromParcel(Parcel source) {
            return new SocialLoginParams(source);
        }

        @Override
        public SocialLoginParams[] newArray(int size) {
            return new SocialLoginParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
