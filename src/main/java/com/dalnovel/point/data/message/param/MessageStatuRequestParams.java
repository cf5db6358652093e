/*
 * Carries a single messageId on top of RequestParams, parcelled after whatever the base class
 * writes.
 */
package com.dalnovel.point.data.message.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class MessageStatuRequestParams extends RequestParams {
    /**
     * May be null; writeString/readString carry null through unchanged.
     */
    private String messageId;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override

    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first because the Parcel constructor calls super(in) before reading
        // messageId; swapping the order on either side would misread both parts.
        super.writeToParcel(dest, flags);
        dest.writeString(this.messageId);

    }

    public MessageStatuRequestParams() {
    }

    protected MessageStatuRequestParams(Parcel in) {
        super(in);
        this.messageId = in.readString();
    }

    public static final Parcelable.Creator<MessageStatuRequestParams> CREATOR = new Parcelable.Creator<MessageStatuRequestParams>() {
        @Override
        public MessageStatuRequestParams[] newArray(int size) {
            return new MessageStatuRequestParams[size];
        }

        @Override
        public MessageStatuRequestParams createFromParcel(Parcel source) {
            return new MessageStatuRequestParams(source);
        }
    };
}
