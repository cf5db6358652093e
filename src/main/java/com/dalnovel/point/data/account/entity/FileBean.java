/*
 * Parcelable pair of picture strings. writeToParcel writes picOriginal and then picCompress. The
 * Parcel constructor, which CREATOR calls, reads them back in that same order, so a bean rebuilt
 * from a parcel matches the one that was written.
 */
package com.dalnovel.point.data.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

/**
 * An uploaded picture as stored by the server: the original and the compressed copy.
 */
public class FileBean extends BaseParcelableBean {
    private String picOriginal;
    private String picCompress;

    public String getPicOriginal() {
        return picOriginal;
    }

    public String getPicCompress() {
        return picCompress;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in FileBean(Parcel); swapping one side would swap
        // the original and the compressed picture.
        dest.writeString(picOriginal);
        dest.writeString(picCompress);
    }

    /**
     * Builds the bean without a Parcel; both strings stay null until filled from outside.
     */
    public FileBean() {
    }

    protected FileBean(Parcel in) {
        picOriginal = in.readString();
        picCompress = in.readString();
    }

    public static final Parcelable.Creator<FileBean> CREATOR = new Parcelable.Creator<FileBean>() {
        @Override
        public FileBean createFromParcel(Parcel source) {
            return new FileBean(source);
        }

        @Override
        public FileBean[] newArray(int size) {
            return new FileBean[size];
        }
    };
}
