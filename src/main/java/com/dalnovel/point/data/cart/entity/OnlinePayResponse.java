/*
 * Holds the result of an online payment request: redirect flag, method, URL, parameters and type,
 * a payment status byte, a creation time and a response message. It is parcelled in a fixed order
 * of eight fields. Two readers follow that order: the Parcel constructor, used by CREATOR, and
 * readFromParcel, which refills an existing instance. Both must change together with
 * writeToParcel.
 */
package com.dalnovel.point.data.cart.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class OnlinePayResponse extends BaseParcelableBean {
    /**
     * These fields are package-private. Classes in the same package can read and write them
     * directly without going through the setters.
     */
    String isRedirect;
    String redirectMethod;
    String termUrl;
    String redirectParam;
    String redirectType;
    /**
     * The status is a boxed Byte so a missing value can stay null. writeValue and readValue keep
     * that null through parcelling.
     */
    Byte payStatus;
    long gmtCreateTime;
    String respMsg;

    public OnlinePayResponse() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getGmtCreateTime() {
        return gmtCreateTime;
    }

    public String getIsRedirect() {
        return isRedirect;
    }

    public Byte getPayStatus() {
        return payStatus;
    }

    public String getRedirectMethod() {
        return redirectMethod;
    }

    public String getRedirectParam() {
        return redirectParam;
    }

    public String getRedirectType() {
        return redirectType;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public String getTermUrl() {
        return termUrl;
    }

    /**
     * Refills this instance in place, reading in the same order as the Parcel constructor. A
     * Parcel written by anything other than writeToParcel would misalign every field.
     */
    public void readFromParcel(Parcel source) {
        this.isRedirect = source.readString();
        this.redirectMethod = source.readString();
        this.termUrl = source.readString();
        this.redirectParam = source.readString();
        this.redirectType = source.readString();
        // readValue yields Object. The cast matches what writeValue stored, which is a Byte or
        // null.
        this.payStatus = (Byte) source.readValue(Byte.class.getClassLoader());
        this.gmtCreateTime = source.readLong();
        this.respMsg = source.readString();
    }

    public void setGmtCreateTime(long gmtCreateTime) {
        this.gmtCreateTime = gmtCreateTime;
    }

    public void setIsRedirect(String isRedirect) {
        this.isRedirect = isRedirect;
    }

    public void setPayStatus(Byte payStatus) {
        this.payStatus = payStatus;
    }

    public void setRedirectMethod(String redirectMethod) {
        this.redirectMethod = redirectMethod;
    }

    public void setRedirectParam(String redirectParam) {
        this.redirectParam = redirectParam;
    }

    public void setRedirectType(String redirectType) {
        this.redirectType = redirectType;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public void setTermUrl(String termUrl) {
        this.termUrl = termUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.isRedirect);
        dest.writeString(this.redirectMethod);
        dest.writeString(this.termUrl);
        dest.writeString(this.redirectParam);
        dest.writeString(this.redirectType);
        // writeValue writes a type tag before the value, so an unset payStatus is still null after
        // unparcelling.
        dest.writeValue(this.payStatus);
        dest.writeLong(this.gmtCreateTime);
        dest.writeString(this.respMsg);
    }

    protected OnlinePayResponse(Parcel in) {
        this.isRedirect = in.readString();
        this.redirectMethod = in.readString();
        this.termUrl = in.readString();
        this.redirectParam = in.readString();
        this.redirectType = in.readString();
        this.payStatus = (Byte) in.readValue(Byte.class.getClassLoader());
        this.gmtCreateTime = in.readLong();
        this.respMsg = in.readString();
    }

    public static final Parcelable.Creator<OnlinePayResponse> CREATOR = new Parcelable.Creator<OnlinePayResponse>() {
        @Override
        public OnlinePayResponse createFromParcel(Parcel source) {
            return new OnlinePayResponse(source);
        }

        @Override
        public OnlinePayResponse[] newArray(int size) {
            return new OnlinePayResponse[size];
        }
    };
}
