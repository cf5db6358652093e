/*
 * Request parameters holding a page index for records requests. The class extends RequestParams,
 * appends pageIndex after the parent's Parcel data, and is rebuilt through CREATOR.
 */
package com.dalnovel.point.ui.recharge.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class RecordsBeanParam extends RequestParams {
    private int pageIndex;

    public RecordsBeanParam(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void readFromParcel(Parcel p) {
        // Reads only pageIndex from the current position, without the parent's fields.
        this.pageIndex = p.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes first and the Parcel constructor calls super(in) first, so pageIndex
        // is always the last int; the two orders must stay aligned.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageIndex);
    }

    public RecordsBeanParam() {
    }

    protected RecordsBeanParam(Parcel in) {
        super(in);
        this.pageIndex = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RecordsBeanParam> CREATOR = new Parcelable.Creator<RecordsBeanParam>() {
        @Override
        public RecordsBeanParam createFromParcel(Parcel source) {
            return new RecordsBeanParam(source);
        }

        @Override
        public RecordsBeanParam[] newArray(int size) {
            return new RecordsBeanParam[size];
        }
    };
}
