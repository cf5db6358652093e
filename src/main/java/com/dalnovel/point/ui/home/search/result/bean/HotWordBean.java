/*
 * Holds one hot-word suggestion and a flag for whether it has been shown. For Parcelable it writes
 * the words, then the flag as a byte of 1 or 0, and the Parcel constructor reads them back in that
 * same order.
 */
package com.dalnovel.point.ui.home.search.result.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class HotWordBean extends BaseParcelableBean {

    private String words;

    /**
     * Set and read by callers.
     */
    private boolean isExposed;

    public HotWordBean(String words, boolean isExposed) {
        this.words = words;
        this.isExposed = isExposed;
    }

    public String getWords() {
        return words;
    }

    public boolean isExposed() {
        return isExposed;
    }

    public void readFromParcel(Parcel source) {
        this.words = source.readString();
        // Any non-zero byte reads as true, which matches the 1 written for true.
        this.isExposed = source.readByte() != 0;
    }

    public void setExposed(boolean exposed) {
        isExposed = exposed;
    }

    public void setWords(String words) {
        this.words = words;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.words);
        dest.writeByte(this.isExposed ? (byte) 1 : (byte) 0);
    }

    public HotWordBean() {
    }

    protected HotWordBean(Parcel in) {
        this.words = in.readString();
        this.isExposed = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HotWordBean> CREATOR = new Parcelable.Creator<HotWordBean>() {
        @Override
        public HotWordBean createFromParcel(Parcel source) {
            return new HotWordBean(source);
        }

        @Override
        public HotWordBean[] newArray(int size) {
            return new HotWordBean[size];
        }
    };
}
