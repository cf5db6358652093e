/*
 * Carries one language entry, a numeric id plus a name and a code, and serializes it to and from
 * an Android Parcel. ServerConfigBean rebuilds whole lists of these through CREATOR, so the field
 * order shared by writeToParcel and the Parcel constructor also shapes how a full config is
 * restored.
 */
package com.dalnovel.point.data.other.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class LanguageBean extends BaseParcelableBean {
    private int languageId;
    private String languageName;
    private String languageCode;

    public String getLanguageCode() {
        return languageCode;
    }

    public int getLanguageId() {
        return languageId;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, then name, then code. The Parcel constructor must read them in exactly
        // this sequence, because a Parcel stores no field names.
        dest.writeInt(this.languageId);
        dest.writeString(this.languageName);
        dest.writeString(this.languageCode);
    }

    public LanguageBean() {
    }

    protected LanguageBean(Parcel in) {
        this.languageId = in.readInt();
        this.languageName = in.readString();
        this.languageCode = in.readString();
    }

    /**
     * createTypedArrayList calls this for each item when a language list is read back from a
     * Parcel.
     */
    public static final Parcelable.Creator<LanguageBean> CREATOR = new Parcelable.Creator<LanguageBean>() {
        @Override
        public LanguageBean createFromParcel(Parcel source) {
            return new LanguageBean(source);
        }

        @Override
        public LanguageBean[] newArray(int size) {
            return new LanguageBean[size];
        }
    };

}
