/*
 * Packs a pid and a request id for a search callback request and passes them through an Android
 * Parcel after the base RequestParams data, in the order pid then reqId.
 */
package com.dalnovel.point.data.other.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class SearchCallbackParams extends RequestParams {

    public static final Parcelable.Creator<SearchCallbackParams> CREATOR = new Parcelable.Creator<SearchCallbackParams>() {

        @Override
        public SearchCallbackParams[] newArray(int size) {
            return new SearchCallbackParams[size];
        }

        @Override
        public SearchCallbackParams createFromParcel(Parcel source) {
            return new SearchCallbackParams(source);
        }
    };

    private String pid;

    private String reqId;

    public SearchCallbackParams() {
    }

    public String getPid() {
        return pid;
    }

    public String getReqId() {
        return reqId;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base data, then pid, then reqId is the exact read order the Parcel constructor depends
        // on.
        super.writeToParcel(dest, flags);
        dest.writeString(this.pid);
        dest.writeString(this.reqId);
    }

    /**
     * Takes reqId first and pid second, the reverse of the Parcel order; both are strings, so the
     * compiler cannot catch swapped arguments.
     */
    public SearchCallbackParams(String reqId, String pid) {
        this.reqId = reqId;
        this.pid = pid;
    }

    protected SearchCallbackParams(Parcel in) {
        super(in);
        this.pid = in.readString();
        this.reqId = in.readString();
    }
}
