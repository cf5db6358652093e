/*
 * Result bean holding a haGoId, a nickname and a tips message. It is parcelable with exactly these
 * three strings in the order id, nickname, tips. Its write and read paths do not call into the
 * parent class, so only these three strings are in the parcel.
 */
package com.dalnovel.point.ui.recharge.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class HaGoCheckResultBean extends BaseParcelableBean {
    public static final Parcelable.Creator<HaGoCheckResultBean> CREATOR = new Parcelable.Creator<HaGoCheckResultBean>() {

        @Override
        public HaGoCheckResultBean createFromParcel(Parcel parcel) {
            return new HaGoCheckResultBean(parcel);
        }

        @Override
        public HaGoCheckResultBean[] newArray(int size) {
            return new HaGoCheckResultBean[size];
        }
    };
    private String haGoId;
    private String haGoNick;
    private String tips;

    /**
     * Leaves all three fields null until the setters fill them.
     */
    public HaGoCheckResultBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getHaGoId() {
        return this.haGoId;
    }

    public String getHaGoNick() {
        return this.haGoNick;
    }

    public String getTips() {
        return this.tips;
    }

    /**
     * Reads the three strings in the same order as writeToParcel writes them.
     */
    public void readFromParcel(Parcel parcel) {
        this.haGoId = parcel.readString();
        this.haGoNick = parcel.readString();
        this.tips = parcel.readString();
    }

    public void setHaGoId(String haGoId) {
        this.haGoId = haGoId;
    }

    public void setHaGoNick(String haGoNick) {
        this.haGoNick = haGoNick;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null string is written as a null marker and read back as null, so missing tips survive
        // a round trip.
        parcel.writeString(this.haGoId);
        parcel.writeString(this.haGoNick);
        parcel.writeString(this.tips);
    }

    /**
     * Reads directly, with no super(parcel) call, matching writeToParcel, which also skips the
     * parent.
     */
    protected HaGoCheckResultBean(Parcel parcel) {
        this.haGoId = parcel.readString();
        this.haGoNick = parcel.readString();
        this.tips = parcel.readString();
    }
}
