/*
 * Holds one size entry, made of an integer key, a translated label and a value string, and makes
 * it Parcelable. writeToParcel and the Parcel constructor share the order key, keyTranslate,
 * value; changing one without the other shifts every later read.
 */
package com.dalnovel.point.data.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class SkuSizeInfo extends BaseParcelableBean {

    private int key;
    private String keyTranslate;
    private String value;

    public SkuSizeInfo() {
    }

    public int getKey() {
        return key;
    }

    public String getKeyTranslate() {
        return keyTranslate;
    }

    public String getValue() {
        return value;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setKeyTranslate(String keyTranslate) {
        this.keyTranslate = keyTranslate;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.key);
        dest.writeString(this.keyTranslate);
        dest.writeString(this.value);
    }

    /**
     * Reads by position, not by name, because a parcel stores no field labels, so the int must
     * come first here as it does when written. A null string written by writeString comes back as
     * null.
     */
    protected SkuSizeInfo(Parcel in) {
        this.key = in.readInt();
        this.keyTranslate = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<SkuSizeInfo> CREATOR = new Parcelable.Creator<SkuSizeInfo>() {
        @Override
        public SkuSizeInfo createFromParcel(Parcel source) {
            return new SkuSizeInfo(source);
        }

        @Override
        public SkuSizeInfo[] newArray(int size) {
            return new SkuSizeInfo[size];
        }
    };
}
