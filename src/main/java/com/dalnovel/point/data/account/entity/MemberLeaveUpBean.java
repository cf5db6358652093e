/*
 * Holds a notify flag and a code string and moves them across Android Parcel boundaries.
 * writeToParcel, the Parcel constructor and readFromParcel all use the same order: first the flag
 * byte, then the string.
 */
package com.dalnovel.point.data.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class MemberLeaveUpBean extends BaseParcelableBean {
    private boolean needNotify;
    private String levelUpAdCode;

    public MemberLeaveUpBean() {
    }

    public String getLevelUpAdCode() {
        return levelUpAdCode;
    }

    public boolean isNeedNotify() {
        return needNotify;
    }

    /**
     * Refills an existing instance from a Parcel in the byte-then-string order that writeToParcel
     * uses, so it only works on data that method produced.
     */
    public void readFromParcel(Parcel in) {
        this.needNotify = in.readByte() != 0;
        this.levelUpAdCode = in.readString();
    }

    public void setLevelUpAdCode(String levelUpAdCode) {
        this.levelUpAdCode = levelUpAdCode;
    }

    public void setNeedNotify(boolean needNotify) {
        this.needNotify = needNotify;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean travels as one byte: true is 1, false is 0, and any nonzero byte reads back
        // as true.
        dest.writeByte(this.needNotify ? (byte) 1 : (byte) 0);
        dest.writeString(this.levelUpAdCode);
    }

    protected MemberLeaveUpBean(Parcel in) {
        this.needNotify = in.readByte() != 0;
        this.levelUpAdCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MemberLeaveUpBean> CREATOR = new Parcelable.Creator<MemberLeaveUpBean>() {
        @Override
        public MemberLeaveUpBean createFromParcel(Parcel source) {
            return new MemberLeaveUpBean(source);
        }

        @Override
        public MemberLeaveUpBean[] newArray(int size) {
            return new MemberLeaveUpBean[size];
        }
    };
}
