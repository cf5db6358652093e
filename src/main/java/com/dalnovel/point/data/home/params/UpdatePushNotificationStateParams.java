/*
 * Request parameters carrying a notification receive flag on top of the RequestParams fields,
 * passed through an Android Parcel.
 */
package com.dalnovel.point.data.home.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

/**
 * 描述：更新推送状态
 */
public class UpdatePushNotificationStateParams extends RequestParams {

    /**
     * 是否接收通知 1:接收 0:不接收
     */
    private Integer receiveNotification;


    /**
     * Stores the flag as given. Per the field note, 1 receives notifications and 0 declines them.
     */
    public UpdatePushNotificationStateParams(Integer receiveNotification) {
        this.receiveNotification = receiveNotification;
    }


    public Integer getReceiveNotification() {
        return receiveNotification;
    }

    public void setReceiveNotification(Integer receiveNotification) {
        this.receiveNotification = receiveNotification;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue keeps a null flag distinct from 0, and readValue in the Parcel constructor
        // restores it as null after super(in) has read the base fields.
        dest.writeValue(this.receiveNotification);
    }

    protected UpdatePushNotificationStateParams(Parcel in) {
        super(in);
        this.receiveNotification = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<UpdatePushNotificationStateParams> CREATOR = new Parcelable.Creator<UpdatePushNotificationStateParams>() {
        @Override
        public UpdatePushNotificationStateParams createFromParcel(Parcel source) {
            return new UpdatePushNotificationStateParams(source);
        }

        @Override
        public UpdatePushNotificationStateParams[] newArray(int size) {
            return new UpdatePushNotificationStateParams[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }
}
