/*
 * Request parameters for fetching a page of messages: a page index, a page size and a type,
 * layered on RequestParams. The superclass writes and reads its own part of the Parcel first, and
 * this class then appends its three values.
 */
package com.dalnovel.point.data.message.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class MessageListRequestParams extends RequestParams {
    /**
     * Boxed Integer, so each field can stay null; writeValue/readValue keep null distinct from 0
     * across the Parcel.
     */
    private Integer pageIndex;
    private Integer pageSize;
    private Integer type;

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must run before the values below, because the Parcel constructor calls super(in) first,
        // so the base fields have to sit at the front.
        super.writeToParcel(dest, flags);
        // writeValue tags each value with its type, which lets a null Integer be written and read
        // back as null.
        dest.writeValue(this.pageIndex);
        dest.writeValue(this.pageSize);
        dest.writeValue(this.type);
    }

    public MessageListRequestParams() {
    }

    protected MessageListRequestParams(Parcel in) {
        super(in);
        // readValue returns null for a value written as null, so the cast applies to either null
        // or a boxed int.
        this.pageIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pageSize = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<MessageListRequestParams> CREATOR = new Parcelable.Creator<MessageListRequestParams>() {
        @Override
        public MessageListRequestParams[] newArray(int size) {
            return new MessageListRequestParams[size];
        }

        @Override
        public MessageListRequestParams createFromParcel(Parcel source) {
            return new MessageListRequestParams(source);
        }
    };
}
