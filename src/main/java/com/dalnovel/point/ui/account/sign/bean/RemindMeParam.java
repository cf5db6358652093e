/*
 * Request parameters holding a single int remindMe value, made Parcelable. The base RequestParams
 * fields are written before remindMe and read back in the same order by the Parcel constructor,
 * which keeps the parcel layout consistent.
 */
package com.dalnovel.point.ui.account.sign.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class RemindMeParam  extends RequestParams {

    private int remindMe;

    /**
     * Stores the value as given; nothing here limits it to particular values.
     */
    public RemindMeParam(int remindMe) {
        this.remindMe = remindMe;
    }

    public int getRemindMe() {
        return remindMe;
    }

    public void setRemindMe(int remindMe) {
        this.remindMe = remindMe;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        remindMe = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(remindMe);
    }

    /**
     * Leaves remindMe at 0 until setRemindMe is called.
     */
    public RemindMeParam() {
    }

    public static final Parcelable.Creator<RemindMeParam> CREATOR = new Parcelable.Creator<RemindMeParam>() {
        @Override
        public RemindMeParam createFromParcel(Parcel in) {
            return new RemindMeParam(in);
        }

        @Override
        public RemindMeParam[] newArray(int size) {
            return new RemindMeParam[size];
        }
    };

    protected RemindMeParam(Parcel in) {
        super(in);
        remindMe = in.readInt();
    }
}
